/*
 * Lists the user's plates for picking one, with a final extra row that leads to adding a new
 * plate. setmData appends an empty bean as that extra row. Each bind marks the bean whose plate
 * equals carNO as chosen and shows a tick for chosen beans. A tap clears carNO and passes the row
 * position and bean to the listener, including for the extra row.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.park.R;
import com.selsano.park.entity.MyCarBean;

import java.util.List;

public class ChooseCarAdapter extends RecyclerView.Adapter {
    private onItemClickListener mListener;
    private List<MyCarBean.DataBean> mData;
    private final Context mContext;
    /**
     * Plate number preselected by the caller. It must not be null, since each bind calls equals on
     * it. A tap empties it, so later binds stop marking a choice from it.
     */
    private String carNO ="";

    public ChooseCarAdapter(Context context, String carNO) {
        this.mContext = context;
        this.carNO = carNO;
    }

    public List<MyCarBean.DataBean> getmData() {
        return mData;
    }

    public void setmData(List<MyCarBean.DataBean> mData) {
        this.mData = mData;
        // Appends to the caller's list itself, so the list must be mutable and non-null. Passing
        // the same list twice adds two extra rows.
        mData.add(mData.size(), new MyCarBean.DataBean());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_car, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder view = (ViewHolder) holder;

        // Binding only ever sets choose to true, and nothing in this adapter clears the flag.
        if (carNO.equals(mData.get(position).getFullNo())){
            mData.get(position).setChoose(true);
        }

        // 最后一项为"添加车牌"入口
        if (position == (mData.size() - 1)) {
            view.imgChoose.setVisibility(View.GONE);
            view.tvCar.setText("+添加车牌");
           view.tvCar.setTextColor(mContext.getResources().getColor(R.color.c_EFFF45));
        } else {
            // A default plate gets the suffix "（默认）", for example "AB123（默认）".
            view.tvCar.setText(mData.get(position).getFullNo() + (mData.get(position).isDefault() ? "（默认）" : ""));
            view.tvCar.setTextColor(mContext.getResources().getColor(R.color.white));

            if (mData.get(position).isChoose()) {
                view.imgChoose.setVisibility(View.VISIBLE);
            } else {
                view.imgChoose.setVisibility(View.GONE);
            }
        }


        view.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    carNO = "";
                    mListener.onItemClick(position, mData.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCar;
        ImageView imgChoose;

        ViewHolder(View view) {
            super(view);
            tvCar = view.findViewById(R.id.tv_car);
            imgChoose = view.findViewById(R.id.img_choose);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position, MyCarBean.DataBean data);
    }
}
