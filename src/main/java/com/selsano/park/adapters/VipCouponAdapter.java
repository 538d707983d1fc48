/*
 * Shows coupons in a RecyclerView, each row with its title, amount and usage condition, and
 * reports the index of a tapped row to an optional listener. The condition comes from the coupon's
 * threshold field: 1 shows a no-minimum label, and any other value shows the minimum spend taken
 * from fullAmount.
 */
package com.selsano.park.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.park.R;
import com.selsano.park.entity.VipInfoBean;
import com.selsano.park.utils.Utils;

import java.util.List;

public class VipCouponAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private onItemClickListener mListener;
    private List<VipInfoBean.DataBean.CouponListBean> mData;
    public VipCouponAdapter(Context context) {
        this.mContext = context;
    }

    public List<VipInfoBean.DataBean.CouponListBean> getmData() {
        return mData;
    }

    /**
     * Only stores the list and does not notify RecyclerView. The caller has to call
     * notifyDataSetChanged, or set the data before the list is attached, for rows to appear.
     */
    public void setmData(List<VipInfoBean.DataBean.CouponListBean> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_coupon, parent, false);
        return new ParkViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ParkViewHolder mHolder = (ParkViewHolder) holder;
        mHolder.tvCouponTitle.setText(mData.get(position).getTitle());
        // The amount is concatenated into a string before Utils.changeMoney formats it.
        mHolder.tvMoney.setText(Utils.changeMoney(mData.get(position).getAmount() + ""));
        // Example: threshold 1 gives the fixed no-minimum text. Threshold 0 passes fullAmount as a
        // string to Utils.changeMoney and wraps the result in fixed minimum-spend labels.
        if (mData.get(position).getThreshold() == 1) {
            mHolder.tvTips.setText("无门槛");
        } else {
            mHolder.tvTips.setText("满" + Utils.changeMoney(mData.get(position).getFullAmount() + "") + "元 可用");
        }
        // The listener is replaced on every bind, so the captured position always belongs to the
        // item currently shown in this row.
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ParkViewHolder extends RecyclerView.ViewHolder {

        TextView tvCouponTitle;
        TextView tvMoney;
        TextView tvTips;

        ParkViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvCouponTitle = itemView.findViewById(R.id.tv_coupon_title);
            tvTips = itemView.findViewById(R.id.tv_tips);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
