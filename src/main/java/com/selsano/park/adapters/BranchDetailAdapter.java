/*
 * Lists a credit history: each row shows the record's time, a signed credit amount and a label
 * chosen from its channel id. Data arrives through setmData, which swaps in the list and redraws
 * all rows. A tap anywhere on a row reports only its position to the optional listener.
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
import com.selsano.park.entity.BranchDetailBean;

import java.util.List;

public class BranchDetailAdapter extends RecyclerView.Adapter {
    private onItemClickListener mListener;
    /**
     * Records for the rows in display order. It stays null, and the list stays empty, until
     * setmData.
     */
    private List<BranchDetailBean.DataBean.RecordsBean> mData;
    private Context mContext;

    public BranchDetailAdapter(Context context) {
        this.mContext = context;
    }

    public List<BranchDetailBean.DataBean.RecordsBean> getmData() {
        return mData;
    }

    public void setmData(List<BranchDetailBean.DataBean.RecordsBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branch_log, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder view = (ViewHolder) holder;

        view.tvTime.setText(mData.get(position).getCreateTime());
//        eventId：1 为增加，其它为扣减
        view.tvNumber.setText((mData.get(position).getEventId()==1?"+":"-")+ (mData.get(position).getCredits()));

        // Only channelId 1 to 5 have labels. Any other id clears the title in this bind.
        switch (mData.get(position).getChannelId()){
            // The five labels read register, payment, password-free payment enabled, friend invite
            // and credits exchanged for a coupon.
            case 1:
                view.tvTitle.setText("注册");
                break;
            case 2:
                view.tvTitle.setText("支付");
                break;
            case 3:
                view.tvTitle.setText("开通免密支付");
                break;
            case 4:
                view.tvTitle.setText("邀请好友");
                break;
            case 5:
                view.tvTitle.setText("积分兑换优惠券");
                break;
            default:
                view.tvTitle.setText("");
                break;
        }

        // The listener keeps the position from this bind, so it reports the row's index as of its
        // last bind.
        view.itemView.setOnClickListener(new View.OnClickListener() {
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
        // Null data counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvNumber;

        /**
         * Looks up the three text views once per holder so every later bind reuses them.
         */
        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvNumber = view.findViewById(R.id.tv_number);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
