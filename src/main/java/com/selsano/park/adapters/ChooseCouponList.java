/*
 * Lists the coupons attached to an order and lets the user pick exactly one. Each bind shows the
 * amount, threshold text, expiry and title, plus a tick image that reflects the bean's choose
 * flag. A tap clears that flag on every bean, sets it on the tapped one, redraws all rows and then
 * tells the optional listener the position.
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
import com.selsano.park.entity.OrderDetailBean;

import java.math.BigDecimal;
import java.util.List;

public class ChooseCouponList extends RecyclerView.Adapter {
    private onItemClickListener mListener;
    /**
     * Selection state lives in these beans, so a caller holding the same list sees which coupon
     * was picked.
     */
    private List<OrderDetailBean.DataBean.CouponListBean> mData;
    private final Context mContext;

    public ChooseCouponList(Context context) {
        this.mContext = context;
    }

    public List<OrderDetailBean.DataBean.CouponListBean> getmData() {
        return mData;
    }

    public void setmData(List<OrderDetailBean.DataBean.CouponListBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_coupon, parent,  false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Amounts are divided by 100 as BigDecimal, which is always exact, so 1250 shows as "12.5"
        // and 1000 as "10". A threshold of 1 shows the no-minimum text; otherwise a full amount of
        // 5000 reads "满50可用".
        ViewHolder view = (ViewHolder) holder;
//        单位 分，转元需要除以100
        view.tvMoney.setText(BigDecimal.valueOf(Long.valueOf(mData.get(position).getAmount())).divide(new BigDecimal(100)).toString());
        // 优惠券门槛：1 为无门槛
        view.tvTitle.setText(mData.get(position).getThreshold()==1?"无门槛":"满" + BigDecimal.valueOf(Long.valueOf(mData.get(position).getFullAmount())).divide(new BigDecimal(100)).toString() + "可用");
        view.tvDay.setText("有效期：" + mData.get(position).getValidTimeEnd());
        view.tvType.setText(mData.get(position).getTitle());

        // The view is made visible on every bind and the image is set in both branches, so
        // recycled rows never carry a stale tick.
        view.imgCouponChoose.setVisibility(View.VISIBLE);
        if (mData.get(position).isChoose()) {
            view.imgCouponChoose.setImageResource(R.mipmap.coupon_choose);
        } else {
            view.imgCouponChoose.setImageResource(R.mipmap.coupon_unchoose);
        }


        view.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing every flag first keeps at most one coupon chosen, and the full refresh
                // then redraws all ticks before the listener runs.
                for (int i=0;i<mData.size();i++){
                    mData.get(i).setChoose(false);
                }

                mData.get(position).setChoose(true);

                notifyDataSetChanged();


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

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMoney;
        TextView tvTitle;
        TextView tvDay;
        TextView tvType;
        ImageView imgCouponChoose;

        ViewHolder(View view) {
            super(view);
            tvMoney = view.findViewById(R.id.tv_coupon_money);
            tvTitle = view.findViewById(R.id.tv_coupon_title);
            tvDay = view.findViewById(R.id.tv_coupon_day);
            tvType = view.findViewById(R.id.tv_coupon_type);
            imgCouponChoose = view.findViewById(R.id.img_is_choose);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
