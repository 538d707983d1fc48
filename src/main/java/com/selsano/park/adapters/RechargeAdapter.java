/*
 * Shows a selectable list of recharge options in a RecyclerView, each row labelled with the amount
 * paid and the amount given. A row click clears the chosen flag on every item, marks the clicked
 * one, redraws all rows and then reports the item to the listener. The chosen flag lives on the
 * data items themselves, so the caller's list carries the selection state.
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
import com.selsano.park.entity.RechargeListBean;
import com.selsano.park.utils.Utils;

import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    private onItemClickListener mListener;
    private List<RechargeListBean.DataBean> mData;
    public RechargeAdapter(Context context) {
        this.mContext = context;
    }

    public List<RechargeListBean.DataBean> getmData() {
        return mData;
    }

    /**
     * Replaces the list reference and redraws every row. Passing null empties the list because
     * getItemCount then reports zero.
     */
    public void setmData(List<RechargeListBean.DataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        // The price and money values are turned into strings by concatenation before
        // Utils.changeMoney formats them, then wrapped in fixed labels.
        mHolder.tvPrice.setText("充值" + Utils.changeMoney(mData.get(position).getPrice() + "") + "元");
        mHolder.tvRealPrice.setText("送" + Utils.changeMoney(mData.get(position).getMoney() + "") + "元");
        // Each bind sets both colors and the background in both branches, so a recycled row never
        // keeps the look of its previous item.
        if (mData.get(position).isChoose()) {
            mHolder.tvPrice.setTextColor(mContext.getColor(R.color.c_232631));
            mHolder.tvRealPrice.setTextColor(mContext.getColor(R.color.c_232631));
            mHolder.itemView.setBackground(mContext.getDrawable(R.mipmap.pay_money_choose));
        } else {
            mHolder.tvPrice.setTextColor(mContext.getColor(R.color.c_F3D8BC));
            mHolder.tvRealPrice.setTextColor(mContext.getColor(R.color.c_F7E1CD));
            mHolder.itemView.setBackground(mContext.getDrawable(R.mipmap.pay_money_bg_def));
        }
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click changes nothing, not even the selection.
                if (mListener != null) {
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setChoose(false);
                    }
                    // After the loop every flag is false, so this toggle always sets the clicked
                    // item to true. For example, clicking row 2 of three leaves only row 2 chosen.
                    mData.get(position).setChoose(!mData.get(position).isChoose());
                    // The captured position stays valid because this full refresh rebinds every
                    // row with fresh positions and listeners.
                    notifyDataSetChanged();
                    mListener.onItemClick(position, mData.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvPrice;
        TextView tvRealPrice;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvRealPrice = itemView.findViewById(R.id.tv_real_price);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position, RechargeListBean.DataBean bean);
    }
}
