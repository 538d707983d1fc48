/*
 * Lists orders for invoicing, one checkbox per row, with the park title, the creation time and an
 * amount formatted by Utils.changeMoney. The choose flag on each data item holds the selection.
 * Binding copies it into the checkbox, and a tap on the row or on the checkbox flips it, redraws
 * the list and reports the position to the listener. The divider line is hidden on the last row
 * only.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsano.park.R;
import com.selsano.park.model.InvoiceOrderBean;
import com.selsano.park.utils.Utils;

import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter {

    /**
     * Null until setmData is called, and getItemCount then reports no rows. Callers read the
     * choose flags back from this same list through getmData.
     */
    private List<InvoiceOrderBean.DataBean> mData;
    private final Context mContext;
    private InvoiceAdapter.onItemClickListener mListener;

    public InvoiceAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<InvoiceOrderBean.DataBean> getmData() {
        return mData;
    }

    public void setmData(List<InvoiceOrderBean.DataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice_order, parent, false);
        return new InvoiceHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hold, int position) {
        InvoiceHolder holder = (InvoiceHolder) hold;

        holder.tvOrderName.setText(mData.get(position).getParkTitle());
        holder.tvOrderTime.setText(mData.get(position).getCreateTime());
        // The pay amount is turned into a string before formatting, so changeMoney receives
        // whatever its string form is.
        holder.tvOrderMoney.setText(Utils.changeMoney(mData.get(position).getPayAmount() + ""));
        // Both states are set explicitly so a recycled row never keeps the previous item's check.
        if(mData.get(position).isChoose()){
            holder.cbBox.setChecked(true);
        }else{
            holder.cbBox.setChecked(false);
        }
        // Hides the separator under the last row so the list ends without a trailing line.
        if(mData.size() - 1 == position){
            holder.line.setVisibility(View.GONE);
        }else{
            holder.line.setVisibility(View.VISIBLE);
        }

        hold.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection changes only when a listener is set; without one, taps leave both the
                // data and the checkbox unchanged.
                if(mListener != null){
                    mData.get(position).setChoose(!mData.get(position).isChoose());
                    notifyDataSetChanged();
                    holder.cbBox.setChecked(!holder.cbBox.isChecked());
                    mListener.onItemClick(position);
                }
            }
        });


        // The checkbox needs its own listener with the same steps because it takes its own clicks,
        // which then never reach the row's listener.
        holder.cbBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mData.get(position).setChoose(!mData.get(position).isChoose());
                    notifyDataSetChanged();
                    holder.cbBox.setChecked(!holder.cbBox.isChecked());
                    mListener.onItemClick(position);
                }
            }
        });
    }

    class InvoiceHolder extends RecyclerView.ViewHolder {

        private CheckBox cbBox;
        private TextView tvOrderTime;
        private TextView tvOrderName;
        private TextView tvOrderMoney;
        private View line;

        InvoiceHolder(View itemView) {
            super(itemView);
            cbBox = itemView.findViewById(R.id.cb_choose);
            tvOrderTime = itemView.findViewById(R.id.tv_order_time);
            tvOrderName = itemView.findViewById(R.id.tv_order_name);
            tvOrderMoney = itemView.findViewById(R.id.tv_money);
            line = itemView.findViewById(R.id.line);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list can be shown before data is loaded.
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(InvoiceAdapter.onItemClickListener listener) {
        mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
