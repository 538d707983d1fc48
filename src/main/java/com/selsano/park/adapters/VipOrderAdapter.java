/*
 * Lists VIP purchase orders, one row per record, showing product title, price, order number, valid
 * days and purchase time. It reports the index of a tapped row to an optional listener. Data comes
 * in through setmData, which redraws all rows; a null list shows nothing.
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
import com.selsano.park.entity.VipOrderBean;
import com.selsano.park.utils.Utils;

import java.util.List;

public class VipOrderAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    private List<VipOrderBean.DataBean.RecordsBean> mData;
    private onItemClickListener mListener;
    public VipOrderAdapter(Context context) {
        this.mContext = context;
    }

    public List<VipOrderBean.DataBean.RecordsBean> getmData() {
        return mData;
    }

    /**
     * Stores the caller's list reference and triggers a full redraw, so every visible row rebinds.
     */
    public void setmData(List<VipOrderBean.DataBean.RecordsBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_order, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.tvProductName.setText(mData.get(position).getProductTitle());
        // The price gets a currency-sign prefix after formatting and the order number gets a fixed
        // label. validDay is concatenated with a day suffix, so it shows as a count of days.
        mHolder.tvPrice.setText("¥" + Utils.changeMoney(mData.get(position).getPrice() + ""));
        mHolder.tvVipOrder.setText("订单号：" + mData.get(position).getOrderNo());
        mHolder.tvDay.setText(mData.get(position).getValidDay() + "天");
        mHolder.tvBuyTime.setText(mData.get(position).getCreateTime());
        // A new listener is set on each bind, replacing the one from the row's previous item, so
        // the captured position matches the current item.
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

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvVipOrder;
        TextView tvProductName;
        TextView tvPrice;
        TextView tvBuyTime;
        TextView tvDay;

        /**
         * The five text views are looked up once per holder and reused on every bind.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvVipOrder = itemView.findViewById(R.id.tv_vip_order);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvBuyTime = itemView.findViewById(R.id.tv_buy_time);
            tvDay = itemView.findViewById(R.id.tv_day);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
