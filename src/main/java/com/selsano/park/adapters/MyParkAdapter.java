/*
 * Shows parking lots as cards. Each card has a background image that Glide loads from the record's
 * bgImg, the lot title, an hourly price formatted by Utils.changeMoney, the free-space count and
 * the total-space count. The list arrives through setmData, which redraws every card. Taps on a
 * card go by position to one optional listener.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selsano.park.R;
import com.selsano.park.entity.ParkBean;
import com.selsano.park.utils.Utils;

import java.util.List;

public class MyParkAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept by reference and returned as-is by getmData.
     */
    private List<ParkBean.DataDTO.RecordsDTO> mData;

    private final Context mContext;
    private  onItemClickListener mListener;

    public MyParkAdapter(Context context) {
        this.mContext = context;
    }

    public List<ParkBean.DataDTO.RecordsDTO> getmData() {
        return mData;
    }

    public void setmData(List<ParkBean.DataDTO.RecordsDTO> mData) {
        this.mData = mData;
        // Redraws every card, because the adapter cannot tell which records changed.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_park, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Glide is bound to mContext, so the image request follows that context's lifecycle.
        // Calling into() on a recycled ImageView replaces any request still pending for it, so a
        // fast scroll does not show one lot's picture on another. The price is concatenated into a
        // string before formatting. The free-space count gets a short prefix, and the total count
        // gets a label prefix.
        ViewHolder viewHolder = (ViewHolder) holder;
        //车场背景
        Glide.with(mContext).load(mData.get(position).getBgImg()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.imgPark);
        //车场名称
        viewHolder.tvParkName.setText(mData.get(position).getTitle());
        //车场价格（每小时价格）
        viewHolder.tvParkPrice.setText(Utils.changeMoney(""+mData.get(position).getHourPrice()));
        //车场空闲车位
        viewHolder.tvParkNumber.setText("余 " + mData.get(position).getLeisurePark());
        //车场总车位
        viewHolder.tvParkAllNumber.setText("车位   " + mData.get(position).getTotalPark());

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

        // A null list counts as empty, so no binding happens before data arrives.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Finds the card's image and text views once per inflated layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDay, tvParkName, tvParkPrice, tvParkNumber, tvParkAllNumber;
        ImageView imgPark;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgPark = itemView.findViewById(R.id.img_park);
            tvParkName = itemView.findViewById(R.id.tv_park_name);
            tvParkPrice = itemView.findViewById(R.id.tv_price);
            tvParkNumber = itemView.findViewById(R.id.tv_park_number);
            tvParkAllNumber = itemView.findViewById(R.id.tv_park_all_number);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops click forwarding.
     */
    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }


    public interface onItemClickListener {
        void onItemClick(int position);
    }

}
