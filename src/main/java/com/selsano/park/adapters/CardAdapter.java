/*
 * Lists fuel-card recharge products in a RecyclerView and tracks a single chosen one. setmData
 * replaces the list and clears the choice. onBindViewHolder fills in the name and price and picks
 * the chosen or unchosen background by comparing the position with choose. A tap stores the
 * position, rebinds every row so the old choice loses its background, then tells the listener;
 * getmData lets the caller turn that position back into a product.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.park.R;
import com.selsano.park.entity.CardBean;
import com.selsano.park.utils.Utils;

import java.util.List;

/**
 * 油卡充值产品
 * The fuel-card products: name and price; the tapped one is shown chosen and its position reported.
 */
public class CardAdapter extends RecyclerView.Adapter {
    /**
     * Null until setmData; getItemCount then reports 0, so no row is bound.
     */
    private List<CardBean.DataDTO.RecordsDTO> mData;
    private final Context mContext;
    private onItemClickListener mListener;
    /**
     * -1 until a product is tapped; a new list clears the choice.
     */
    private int choose = -1;

    public CardAdapter(Context context) {
        this.mContext = context;
    }

    public List<CardBean.DataDTO.RecordsDTO> getmData() {
        return mData;
    }

    public void setmData(List<CardBean.DataDTO.RecordsDTO> mData) {
        this.mData = mData;
        choose = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder view = (ViewHolder) holder;
        CardBean.DataDTO.RecordsDTO item = mData.get(position);
        view.tvTitle.setText(item.getProductName());
        // The price is turned into text and handed to Utils.changeMoney, then prefixed with the
        // yuan sign.
        view.tvMoney.setText("¥" + Utils.changeMoney(item.getOfficialPrice() + ""));
        // The background is set on every bind, so a recycled row never keeps another row's
        // highlight.
        view.rlBg.setBackground(ContextCompat.getDrawable(mContext,
                position == choose ? R.mipmap.icon_video_choose : R.mipmap.icon_video_unchoose));
        view.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notifyDataSetChanged rebinds every row, which is what clears the previous
                // choice's background.
                choose = position;
                notifyDataSetChanged();
                if (mListener != null) {
                    // The listener hears of every tap, including one on the product already
                    // chosen.
                    mListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlBg;
        TextView tvTitle;
        TextView tvMoney;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            rlBg = itemView.findViewById(R.id.rl_bg);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvMoney = itemView.findViewById(R.id.tv_money);
        }
    }
}
