/*
 * Lists past invoice requests. Each row shows the creation time, a status label, the number of
 * orders covered and the total amount. setmData replaces the list and redraws all rows.
 * onBindViewHolder reads the record at the position, turns the numeric status into text with
 * invoiceStatus and formats the amount through Utils.changeMoney. A tap on a row passes its bound
 * position to the listener, if one is set.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsano.park.R;
import com.selsano.park.entity.InvoiceHistoryBean;
import com.selsano.park.utils.Utils;

import java.util.List;

public class InvoiceHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Null until setmData is called; getItemCount treats that as no rows.
     */
    private List<InvoiceHistoryBean.DataBean.RecordsBean> mData;
    private final Context mContext;
    private InvoiceHistoryAdapter.onItemClickListener mListener;

    public InvoiceHistoryAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<InvoiceHistoryBean.DataBean.RecordsBean> getmData() {
        return mData;
    }

    public void setmData(List<InvoiceHistoryBean.DataBean.RecordsBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice_history, parent, false);
        return new RiseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hold, int position) {
        RiseViewHolder holder = (RiseViewHolder) hold;
        holder.tvCreateTime.setText(mData.get(position).getCreateTime());
        // The status is always turned into a label, which is empty for codes invoiceStatus does
        // not know.
        holder.tvInvoiceStatus.setText(invoiceStatus(mData.get(position).getStatus()));
        // A count of 3 shows as 3个订单, with the fixed suffix appended to the number.
        holder.tvOrderNumber.setText(mData.get(position).getOrderNum() + "个订单");
        // The total is turned into a string before Utils.changeMoney formats it, the same way the
        // order list formats its amounts.
        holder.tvAllMoney.setText(Utils.changeMoney(mData.get(position).getTotalAmount() + ""));

        hold.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    // The listener gets the position captured at bind time and looks up the record
                    // in the list itself.
                    mListener.onItemClick(position);
                }
            }
        });
    }

    class RiseViewHolder extends RecyclerView.ViewHolder {

        TextView tvCreateTime;
        TextView tvInvoiceStatus;
        TextView tvOrderNumber;
        TextView tvAllMoney;

        RiseViewHolder(View itemView) {
            super(itemView);
            tvCreateTime = itemView.findViewById(R.id.tv_create_time);
            tvInvoiceStatus = itemView.findViewById(R.id.tv_invoice_status);
            tvOrderNumber = itemView.findViewById(R.id.tv_order_number);
            tvAllMoney = itemView.findViewById(R.id.tv_all_money);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(InvoiceHistoryAdapter.onItemClickListener listener) {
        mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 开票状态 1:拒绝 2:已完成 3:申请开票 20:开票中 22:开票失败
     */
    private String invoiceStatus(int status){
        // Codes without a case, such as 0 or 21, fall through the switch and return this empty
        // string, leaving the status view blank.
        String value = "";
        switch (status){
            case 1:
                value = "拒绝";
                break;
            case 2:
                value = "已完成";
                break;
            case 3:
                value = "申请开票";
                break;
            case 20:
                value = "开票中";
                break;
            case 22:
                value = "开票失败";
                break;
        }
        return value;
    }
}
