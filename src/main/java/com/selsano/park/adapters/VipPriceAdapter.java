/*
 * Shows VIP price plans as a single-choice list, where each row shows the title, current price,
 * old price and a tip, styled by whether the plan is chosen. Plans with payType 1 show the
 * first-period price, a renewal note and the old price as the tip. Other plans show the regular
 * price, a struck-through old price and the saving. A click marks only that plan as chosen on the
 * data items, redraws all rows and then tells the listener.
 */
package com.selsano.park.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.park.R;
import com.selsano.park.entity.VipInfoBean;
import com.selsano.park.utils.Utils;

import java.util.List;

public class VipPriceAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private onItemClickListener mListener;
    private List<VipInfoBean.DataBean.ProductListBean> mData;
    public VipPriceAdapter(Context context) {
        this.mContext = context;
    }

    public List<VipInfoBean.DataBean.ProductListBean> getmData() {
        return mData;
    }

    /**
     * Replaces the list and redraws. The chosen flags come from the items, so a preselected plan
     * shows as chosen straight away.
     */
    public void setmData(List<VipInfoBean.DataBean.ProductListBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_price, parent, false);
        return new ParkViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ParkViewHolder mHolder = (ParkViewHolder) holder;
        mHolder.tvProductName.setText(mData.get(position).getTitle());
        // payType 1 also shows the tvFirst marker, which the other branch hides, so every bind
        // sets its visibility.
        if (mData.get(position).getPayType() == 1) {
            mHolder.tvOldPrice.setText("次月自动续费");
            mHolder.tvProductPrice.setText(Utils.changeMoney(mData.get(position).getFirstPrice() + ""));
            mHolder.tvTips.setText(Utils.changeMoney(mData.get(position).getOldPrice() + "") + "元");
            mHolder.tvFirst.setVisibility(View.VISIBLE);
        } else {
            mHolder.tvProductPrice.setText(Utils.changeMoney(mData.get(position).getPrice() + ""));
            mHolder.tvOldPrice.setText(Utils.changeMoney(mData.get(position).getOldPrice() + ""));
            // setFlags adds strike-through to the existing paint flags. The payType 1 branch
            // never clears it. It stays on its own row only because each position has its own view
            // type.
            mHolder.tvOldPrice.getPaint().setFlags(mHolder.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Example: oldPrice 30 and price 20 give a difference of 10, which is turned into a
            // string, formatted by Utils.changeMoney and placed between fixed labels.
            mHolder.tvTips.setText("立减" + Utils.changeMoney((mData.get(position).getOldPrice() - mData.get(position).getPrice()) + "") + "元");
            mHolder.tvFirst.setVisibility(View.GONE);
        }
        // Both branches set the background and all five text colors, so a rebind after the
        // selection changes fully restyles the row.
        if (mData.get(position).isChoose()) {
            mHolder.llPar.setBackground(mContext.getDrawable(R.mipmap.vip_price_true));
            mHolder.tvOldPrice.setTextColor(mContext.getColor(R.color.c_ff4c3120));
            mHolder.tvProductPrice.setTextColor(mContext.getColor(R.color.c_ff4c3120));
            mHolder.tvTips.setTextColor(mContext.getColor(R.color.c_ff4c3120));
            mHolder.tvProductName.setTextColor(mContext.getColor(R.color.c_ff4c3120));
            mHolder.tvMoneyIcon.setTextColor(mContext.getColor(R.color.c_ff4c3120));
        } else {
            mHolder.llPar.setBackground(mContext.getDrawable(R.mipmap.vip_price_bg));
            mHolder.tvOldPrice.setTextColor(mContext.getColor(R.color.c_F9DEBE_50));
            mHolder.tvProductPrice.setTextColor(mContext.getColor(R.color.c_F9DEBE));
            mHolder.tvTips.setTextColor(mContext.getColor(R.color.c_F9DEBE));
            mHolder.tvProductName.setTextColor(mContext.getColor(R.color.c_F9DEBE));
            mHolder.tvMoneyIcon.setTextColor(mContext.getColor(R.color.c_F9DEBE));
        }
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection moves on every click, even with no listener set. Clearing every
                // flag first keeps at most one plan chosen.
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setChoose(false);
                }
                mData.get(position).setChoose(true);
                // The full refresh rebinds every row, which repaints both the old and the new
                // choice and refreshes the position captured by each row's click listener.
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes view types run from 0 to size minus one, so RecyclerView
        // creates a separate holder for each position instead of recycling one across rows.
        return position;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ParkViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llPar;
        TextView tvTips;
        TextView tvMoneyIcon;
        TextView tvProductPrice;
        TextView tvProductName;
        TextView tvOldPrice;
        TextView tvFirst;

        ParkViewHolder(@NonNull View itemView) {
            super(itemView);
            llPar = itemView.findViewById(R.id.item_par);
            tvFirst = itemView.findViewById(R.id.tv_first);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvProductPrice = itemView.findViewById(R.id.tv_product_price);
            tvOldPrice = itemView.findViewById(R.id.tv_old_price);
            tvTips = itemView.findViewById(R.id.tv_tips);
            tvMoneyIcon = itemView.findViewById(R.id.tv_money_icon);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
