/*
 * Binds coupon records to rows, turning amounts held in fen into yuan text. onCreateViewHolder
 * inflates whatever itemLayout returns, so a subclass can reuse this binding with another row
 * design. setmData swaps the list and redraws all rows; a null list shows nothing.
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
import com.selsano.park.entity.MyCouponBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * The user's usable coupons: amount, threshold, expiry and name. Shares item_my_coupon with
 * ChooseCouponList, whose choose mark stays hidden here.
 */
public class MyCouponAdapter extends RecyclerView.Adapter {
    private List<MyCouponBean.DataBean.RecordsBean> mData;
    private final Context mContext;

    public MyCouponAdapter(Context context) {
        this.mContext = context;
    }

    public void setmData(List<MyCouponBean.DataBean.RecordsBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout(), parent, false);
        return new ViewHolder(view);
    }

    /**
     * Subclass hook. Any layout returned here must contain tv_coupon_money, tv_coupon_title,
     * tv_coupon_day and tv_coupon_type, otherwise findViewById yields null and setText in
     * onBindViewHolder throws.
     */
    protected int itemLayout() {
        return R.layout.item_my_coupon;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder view = (ViewHolder) holder;
        // The amount is divided by 100 with BigDecimal, so 1250 fen shows as 12.5 and 5000 as 50.
        // Dividing by 100 always ends in an exact decimal, so divide needs no rounding mode and
        // cannot throw.
        MyCouponBean.DataBean.RecordsBean item = mData.get(position);
//        单位 分，转元需要除以100
        view.tvMoney.setText(BigDecimal.valueOf(item.getAmount()).divide(new BigDecimal(100)).toString());
        // 优惠券门槛：1 为无门槛
        view.tvTitle.setText(item.getThreshold() == 1 ? "无门槛" : "满" + BigDecimal.valueOf(item.getFullAmount()).divide(new BigDecimal(100)).toString() + "可用");
        // The end date is printed exactly as received, after the label.
        view.tvDay.setText("有效期：" + item.getValidTimeEnd());
        view.tvType.setText(item.getTitle());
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

        ViewHolder(View view) {
            super(view);
            tvMoney = view.findViewById(R.id.tv_coupon_money);
            tvTitle = view.findViewById(R.id.tv_coupon_title);
            tvDay = view.findViewById(R.id.tv_coupon_day);
            tvType = view.findViewById(R.id.tv_coupon_type);
        }
    }
}
