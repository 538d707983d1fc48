/*
 * Backs a RecyclerView list of recommended parks: setmData stores the list and redraws every row,
 * onBindViewHolder fills the name, tag, address and formatted distance from the item at that
 * position, and a tap on the go-location view is passed to the registered listener with that
 * position. Each row uses the single layout item_recommend_park, so the view type is never
 * consulted. The caller owns the list and the listener, and may set either at any time.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.common.shape.RoundRelativeLayout;
import com.selsano.park.R;
import com.selsano.park.entity.RecommendParkBean;
import com.selsano.park.utils.Utils;

import java.util.List;

/**
 * 推荐规划网点列表adapter
 */
public class RecommendParkAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Stays null until setmData is first called, and getItemCount reports 0 for null, so no row is
     * bound before data arrives.
     */
    private List<RecommendParkBean.DataDTO> mData;

    public RecommendParkAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns the same list reference the adapter reads, not a copy. Changes made through it only
     * show on screen after a notify call.
     */
    public List<RecommendParkBean.DataDTO> getmData() {
        return mData;
    }

    //recyclerView刷新
    public void setmData(List<RecommendParkBean.DataDTO> mData) {
        // Keeps the caller's list by reference. notifyDataSetChanged then rebinds every visible
        // row, because no finer change information is tracked.
        this.mData = mData;
        notifyDataSetChanged();
    }

    //返回一个View， viewtype与position无关
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes the parent so the row gets its layout params, with attachToRoot false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_park, parent, false);
        return new ParkViewHolder(view);
    }

    //绑定ViewHolder,将ViewHolder绑定position，修改数据
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates ParkViewHolder.
        ParkViewHolder parkHolder = (ParkViewHolder) holder;
        parkHolder.tvParkName.setText(mData.get(position).getTitle());
        parkHolder.tvParkType.setText(mData.get(position).getTag());
        parkHolder.tvParkAddress.setText(mData.get(position).getAddress());
        // The distance is wrapped as a Double and turned into display text by
        // Utils.changeDistance.
        Double distance = Double.valueOf(mData.get(position).getDistance());
        parkHolder.tvDistance.setText(Utils.changeDistance(distance));

        // Only the go-location view reports clicks, not the whole row. The listener receives the
        // position captured when this row was bound.
        parkHolder.llGoLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, taps are ignored.
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
    }

    //Recycleview获取Item数量
    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the row's child views once, so rebinding a recycled row only sets text.
     */
    class ParkViewHolder extends RecyclerView.ViewHolder {
        TextView tvParkName;
        TextView tvParkType;
        TextView tvParkAddress;
        TextView tvDistance;
        RoundRelativeLayout llGoLocation;

        ParkViewHolder(@NonNull View itemView) {
            super(itemView);
            tvParkName = itemView.findViewById(R.id.tv_park_name);
            tvParkType = itemView.findViewById(R.id.tv_park_type);
            tvParkAddress = itemView.findViewById(R.id.tv_park_address);
            tvDistance = itemView.findViewById(R.id.tv_distance);
            llGoLocation = itemView.findViewById(R.id.ll_go_location);
        }
    }

    /**
     * 定义监听器接口
     */
    public interface onItemClickListener {
        void onItemClick(int index);
    }

    /**
     * 自定义listener（RecyclerView添加监听器）
     */
    private onItemClickListener mListener;

    /**
     * Replaces any earlier listener. Passing null stops click delivery.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }
}
