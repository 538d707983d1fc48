/*
 * Binds either parking or charging orders into item_my_order rows; the type set together with the
 * list decides which. setmData stores the type and the list together, and onBindViewHolder casts
 * each element to the record class for that type. Row taps and pay taps both go to one optional
 * listener; when none is set, taps do nothing. Only type 2 is treated as charging; any other value
 * binds as parking.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsano.park.R;
import com.selsano.park.entity.ChargeOrderBean;
import com.selsano.park.entity.OrderBean;
import com.selsano.park.utils.Utils;

import java.io.Serializable;
import java.util.List;

/**
 * Order list rows. Type 1 (the default) holds parking orders (OrderBean records): number, time,
 * park, amount and status, with a pay button on unpaid orders (status 2). Type 2 holds charging
 * orders (ChargeOrderBean records). A row tap reports the position and the type.
 */
public class MyOrderAdapter extends RecyclerView.Adapter {

    /**
     * A wildcard lets one field hold either record list. Its element class must agree with type,
     * or the cast in onBindViewHolder fails.
     */
    private List<? extends Serializable> mData;
    private final Context mContext;
    private onItemClickListener mListener;
    /**
     * 1 停车订单, 2 充电订单
     */
    private int type = 1;

    public MyOrderAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returned as stored, so a tap handler can look up the record at the reported position and
     * cast it by the reported type.
     */
    public List<? extends Serializable> getmData() {
        return mData;
    }

    /**
     * Shorthand for a parking list, type 1.
     */
    public void setmData(List<OrderBean.DataBean.RecordsBean> mData) {
        setmData(1, mData);
    }

    /**
     * Setting type and list in a single call keeps them matched before the redraw rebinds every
     * row.
     */
    public void setmData(int type, List<? extends Serializable> mData) {
        this.type = type;
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Charging rows always hide the pay button and use a fixed label in the park-name slot.
        // totalMoney is printed as returned after the yen sign, with no conversion.
        if (type == 2) {
            ChargeOrderBean.DataDTO.RecordsDTO bean = (ChargeOrderBean.DataDTO.RecordsDTO) mData.get(position);
            viewHolder.tvOrderNumber.setText("订单号：" + bean.getOrderID());
            viewHolder.tvOrderTime.setText(bean.getStartTimes());
            viewHolder.tvParkName.setText("充电订单");
            viewHolder.tvOrderMoney.setText("\u00A5" + bean.getTotalMoney());
            viewHolder.tvStatus.setText(Utils.getChargeType(bean.getChargeStatus()));
            viewHolder.tvPay.setVisibility(View.GONE);
        } else {
            final OrderBean.DataBean.RecordsBean bean = (OrderBean.DataBean.RecordsBean) mData.get(position);
            viewHolder.tvOrderNumber.setText("订单号：" + bean.getOrderNo());
            viewHolder.tvOrderTime.setText(bean.getCreateTime());
            viewHolder.tvParkName.setText(bean.getParkTitle());
            // Parking amounts are passed to Utils.changeMoney as the text of the int, unlike
            // charging amounts.
            viewHolder.tvOrderMoney.setText("\u00A5" + Utils.changeMoney(bean.getTotalAmount() + ""));
            viewHolder.tvStatus.setText(Utils.getOrderStatus(bean.getStatus()));
            // 待支付的订单可以去支付
            if (bean.getStatus() == 2) {
                // The pay listener is set on every bind because rows are recycled; it captures
                // this position's bean, so the payable amount and order number belong to the shown
                // order.
                viewHolder.tvPay.setVisibility(View.VISIBLE);
                viewHolder.tvPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onBuy(bean.getPayableAmount(), bean.getOrderNo());
                        }
                    }
                });
            } else {
                // Hiding the button here matters for recycled rows that last showed an unpaid
                // order.
                viewHolder.tvPay.setVisibility(View.GONE);
            }
        }
        // Uses the position this row was last bound at. Since setmData rebinds all rows, the
        // position matches the current list after each swap.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position, type);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Passing null turns off both row taps and pay taps.
     */
    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * A screen overrides the row-tap form it needs: onItemClick(position), or
     * onItemClick(position, type) when it shows both order types.
     */
    public interface onItemClickListener {
        /**
         * The two-argument form forwards to this one unless it is overridden. A screen that
         * overrides neither form gets no row taps at all.
         */
        default void onItemClick(int position) {
        }

        default void onItemClick(int position, int type) {
            onItemClick(position);
        }

        /**
         * @param money   payable amount in fen
         * @param orderNo the order to pay
         */
        void onBuy(int money, String orderNo);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvOrderNumber, tvOrderTime, tvParkName, tvOrderMoney, tvStatus, tvPay;

        ViewHolder(View itemView) {
            super(itemView);
            tvOrderNumber = itemView.findViewById(R.id.tv_order_number);
            tvOrderTime = itemView.findViewById(R.id.tv_order_time);
            tvParkName = itemView.findViewById(R.id.tv_park_name);
            tvOrderMoney = itemView.findViewById(R.id.tv_order_money);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvPay = itemView.findViewById(R.id.tv_pay);
        }
    }
}
