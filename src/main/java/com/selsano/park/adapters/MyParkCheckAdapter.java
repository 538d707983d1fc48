/*
 * Lists park-check records. Rows are inflated from item_my_park_check, and each row's holder finds
 * the image, name, address, time, status and button views. Binding attaches the row tap, which
 * forwards the position to one optional listener. The list is supplied through setmData, which
 * redraws every row. With no list set, the adapter reports zero rows.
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
import com.selsano.park.entity.ParkCheckBean;

import java.util.List;

public class MyParkCheckAdapter extends RecyclerView.Adapter{

    /**
     * The caller's list is kept by reference and returned unchanged by getmData.
     */
    private List<ParkCheckBean.DataDTO.RecordsDTO> mData;

    private final Context mContext;
    private  onItemClickListener mListener;

    public MyParkCheckAdapter(Context context) {
        this.mContext = context;
    }

    public List<ParkCheckBean.DataDTO.RecordsDTO> getmData() {
        return mData;
    }

    public void setmData(List<ParkCheckBean.DataDTO.RecordsDTO> mData) {
        this.mData = mData;
        // Redraws every row, because the adapter cannot tell which records changed.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_park_check, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        //设置item点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing.
                if (mListener != null)
                    mListener.onItemClick(position);

            }
        });
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Finds the row's child views once per inflated layout, so binding does not search the view
     * tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
       ImageView imgPark;
       TextView tvParkName,tvParkAddress,tvParkTime,tvStatus,tvCheckBtn;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgPark = itemView.findViewById(R.id.img_park);
            tvParkName = itemView.findViewById(R.id.tv_park_name);
            tvParkAddress = itemView.findViewById(R.id.tv_park_address);
            tvParkTime = itemView.findViewById(R.id.tv_park_time);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvCheckBtn = itemView.findViewById(R.id.tv_park_btn);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops both click forwarding and its callback.
     */
    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }


    public interface onItemClickListener {
        void onItemClick(int position);
    }

}
