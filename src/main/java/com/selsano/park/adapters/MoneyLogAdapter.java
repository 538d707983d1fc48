/*
 * Shows withdrawal records in a RecyclerView, one row per record with its creation date, a status
 * label and the withdrawn amount. The caller supplies the list through setmData, which redraws
 * every row. Until a list is set, getItemCount reports zero, so onBindViewHolder never reads a
 * null list. Row clicks go by index to one optional listener registered with
 * setOnItemClickListener.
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
import com.selsano.park.entity.GetMoneyLogBean;
import com.selsano.park.utils.Utils;

import java.util.List;

public class MoneyLogAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept by reference. Later edits to it appear on screen only after
     * setmData or another notify call.
     */
    private List<GetMoneyLogBean.DataDTO.RecordsDTO> mData;

    private final Context mContext;
    private  onItemClickListener mListener;

    public MoneyLogAdapter(Context context) {
        this.mContext = context;
    }

    public List<GetMoneyLogBean.DataDTO.RecordsDTO> getmData() {
        return mData;
    }

    public void setmData(List<GetMoneyLogBean.DataDTO.RecordsDTO> mData) {
        this.mData = mData;
        // Redraws every row because the adapter does not track which records changed.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_get_money_log, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The creation date is shown exactly as the record returns it, with no formatting.
        viewHolder.tvTime.setText(mData.get(position).getCreateDate());
        //状态，1：待审核，2：待付款，3：提现成功，4：审核失败

        String status = "";
        // Status 0, and any code outside 1 to 4, leaves the label empty. Setting the empty string
        // still clears text left over from a recycled row.
        switch (mData.get(position).getStatus()) {
            case 0:
                break;
            case 1:
                status = "待审核";
                break;
            case 2:
                status = "待付款";
                break;
            case 3:
                status = "提现成功";
                break;
            case 4:
                status = "审核失败";
                break;
        }
        viewHolder.tvOrderStatus.setText(status);
        //提现金额
        viewHolder.tvGetMoney.setText("-" + Utils.changeMoney("" + mData.get(position).getBalanceMonery()));
        //设置item点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing.
                if (mListener != null)
                    mListener.onItemClick(position);

            }
        });

    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so nothing is bound before data arrives.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Finds the four child views once per inflated row instead of on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderStatus, tvOtherMoney, tvTime, tvGetMoney;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOrderStatus = itemView.findViewById(R.id.tv_order_status);
            tvOtherMoney = itemView.findViewById(R.id.tv_other_money);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvGetMoney = itemView.findViewById(R.id.tv_get_money);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops click forwarding.
     */
    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }


    public interface onItemClickListener {
        void onItemClick(int position);
    }

}
