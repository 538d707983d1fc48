/*
 * Binds invite records to item_invite_friend rows, one row per invited friend, showing their
 * mobile number and creation time. The host hands over a list through setmData, which redraws
 * every row. Until then the list is null and the adapter reports no rows.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.park.R;
import com.selsano.park.entity.InviteListBean;

import java.util.List;

/**
 * 邀请记录
 * The friends the user invited: their number and when they joined.
 */
public class InviteFriendAdapter extends RecyclerView.Adapter {
    /**
     * Null until setmData runs. The list is kept by reference, so later edits to it show only
     * after another notify.
     */
    private List<InviteListBean.DataBean> mData;
    private final Context mContext;

    public InviteFriendAdapter(Context context) {
        this.mContext = context;
    }

    public void setmData(List<InviteListBean.DataBean> mData) {
        this.mData = mData;
        // Every row is rebound, since no per-item difference is worked out.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_friend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder view = (ViewHolder) holder;
        view.tvPhone.setText(mData.get(position).getMobile());
        view.tvTime.setText(mData.get(position).getCreateTime());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached without data.
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPhone;
        TextView tvTime;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
