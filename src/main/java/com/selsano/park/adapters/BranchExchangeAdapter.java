/*
 * Lists coupons that can be bought with credits. Each row shows the price, title, usage rule, the
 * credit cost on an exchange button, the total stock, the remaining count and a bar of how much
 * has been taken. setmData swaps in the list and redraws it. A tap on the exchange button hands
 * the row position and bean to the optional listener. The button is styled grey for status 0 and
 * as a gradient otherwise.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.common.shape.RoundTextView;
import com.selsano.park.R;
import com.selsano.park.entity.BranchExchangeBean;

import java.util.List;

public class BranchExchangeAdapter extends RecyclerView.Adapter {
    private onItemClickListener mListener;
    /**
     * Beans shown in order. The field is null until setmData, and the item count treats that as
     * empty.
     */
    private List<BranchExchangeBean.DataBean> mData;
    private Context mContext;

    public BranchExchangeAdapter(Context context) {
        this.mContext = context;
    }

    public List<BranchExchangeBean.DataBean> getmData() {
        return mData;
    }

    public void setmData(List<BranchExchangeBean.DataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branch_exchange, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder view = (ViewHolder) holder;

        view.tvPrice.setText(mData.get(position).getPrice());
        view.tvTitle.setText(mData.get(position).getTitle());
        view.tvUserRule.setText(mData.get(position).getUseRule());
        // A cost of 200 shows as "200兑换" on the button.
        view.tvCredits.setText(mData.get(position).getCredits() + "兑换");
        // Concatenating with an empty string selects the CharSequence overload of setText, since
        // passing the int alone would be read as a string resource id.
        view.tvAll.setText("" + mData.get(position).getTotal());
        view.tvCharge.setText("" + mData.get(position).getNum());
        // The bar fills with the amount already taken: total 100 and num 30 give progress 70 of
        // 100.
        view.progress.setMax(mData.get(position).getTotal());
        view.progress.setProgress(mData.get(position).getTotal() - mData.get(position).getNum());
        if (mData.get(position).getStatus() == 0) {
            view.tvCredits.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.c_7C7C7C));
        }

        // Text colour and background are set in both branches so a recycled holder never keeps the
        // previous row's style.
        if (mData.get(position).getStatus() == 0) {
            view.tvCredits.setTextColor(mContext.getColor(R.color.white));
            view.tvCredits.getDelegate().setBackgroundColor(mContext.getColor(R.color.c_7C7C7C));
        } else {
            view.tvCredits.setTextColor(mContext.getResources().getColor(R.color.c_4E3117));
            view.tvCredits.getDelegate().setBackgroundColorStartEnd(mContext.getColor(R.color.c_FCE2C4), mContext.getColor(R.color.c_D49F71));
        }

        // Only the exchange button reacts to taps. The listener gets the position from this bind
        // and the bean at that position.
        view.tvCredits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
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
        TextView tvTitle;
        TextView tvUserRule;
        RoundTextView tvCredits;
        TextView tvAll;
        TextView tvCharge;
        ProgressBar progress;

        ViewHolder(View view) {
            super(view);
            tvPrice = view.findViewById(R.id.tv_price);
            tvTitle = view.findViewById(R.id.tv_title);
            tvUserRule = view.findViewById(R.id.tv_use_rule);
            tvCredits = view.findViewById(R.id.tv_credits);
            tvAll = view.findViewById(R.id.tv_all);
            tvCharge = view.findViewById(R.id.tv_charge);
            progress = view.findViewById(R.id.progress);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position, BranchExchangeBean.DataBean data);
    }
}
