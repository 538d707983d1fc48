/*
 * Lists coupons from a list given at construction. Each row shows the title, the description in
 * brackets, the amount and a validity line chosen by the coupon's valid type, and a click reports
 * both the position and the coupon. The list is kept as given and never replaced. It must be
 * non-null, because getItemCount calls size on it without a check.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsano.park.R;
import com.selsano.park.entity.HomeCouponBean;

import java.util.List;

public class DialogCouponAdapter extends RecyclerView.Adapter {

    private List<HomeCouponBean.DataBean> mData;
    private Context mContext;
    private onItemClickListener mListener;

    public DialogCouponAdapter(Context mContext, List<HomeCouponBean.DataBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(mData.get(position).getTitle());
        viewHolder.tvDetail.setText("(" + mData.get(position).getDescription() + ")");
        // Appending "" hands setText a String, so the amount is shown as text.
        viewHolder.tvMoney.setText(mData.get(position).getAmount() + "");

        int validType = mData.get(position).getValidType();
        // Type 1 shows the begin and end times as a range, type 2 a count of days until the coupon
        // expires, and type 3 a count of days until it becomes valid; any other value leaves
        // tvTime as it was.
        switch (validType) {
            case 1:
                viewHolder.tvTime.setText(mData.get(position).getValidTimeBegin() + "至" + mData.get(position).getValidTimeEnd() + "有效");
                break;
            case 2:
                viewHolder.tvTime.setText(mData.get(position).getValidDay() + "天后失效");
                break;
            case 3:
                viewHolder.tvTime.setText(mData.get(position).getValidLater() + "天后有效");
                break;
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The coupon is read from mData at click time, using the position bound to
                    // this row.
                    mListener.onItemClick(position, mData.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvDetail, tvMoney, tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvDetail = itemView.findViewById(R.id.tv_detail);
            tvMoney = itemView.findViewById(R.id.tv_money);
        }
    }

    public void setOnItemClickListener (onItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface onItemClickListener {
        void onItemClick(int position, HomeCouponBean.DataBean bean);
    }

}
