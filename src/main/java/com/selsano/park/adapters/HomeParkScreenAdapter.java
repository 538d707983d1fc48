/*
 * Shows selectable filter chips, each a RoundTextView labelled with an item's value. Selection
 * state is kept on the data items: a tap flips the item's choose flag and redraws the whole list,
 * and onBindViewHolder chooses the text and background colours from that flag. Callers read the
 * chosen items back through getmData.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selsano.common.shape.RoundTextView;
import com.selsano.park.R;
import com.selsano.park.entity.ScreenBean;

import java.util.List;

public class HomeParkScreenAdapter extends RecyclerView.Adapter {

    private List<ScreenBean.DataBean> mData;
    private final Context mContext;
    private HomeParkScreenAdapter.onItemClickLicktener mListener;

    public HomeParkScreenAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<ScreenBean.DataBean> getmData() {
        return mData;
    }

    public void setmData(List<ScreenBean.DataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_park_screen, parent, false);
        return new ParkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hold, int position) {
        ParkViewHolder holder = (ParkViewHolder) hold;
        holder.tvScreenName.setText(mData.get(position).getValue());
        // Both branches set the text colour and the background colour, so a recycled chip never
        // keeps the previous item's look. The background goes through the RoundTextView's delegate
        // because the rounded shape draws its own fill.
        if(mData.get(position).isChoose()){
            holder.tvScreenName.setTextColor(mContext.getColor(R.color.c_EFFF45));
            holder.tvScreenName.getDelegate().setBackgroundColor(mContext.getColor(R.color.c_EFFF45_20));
        }else{
            holder.tvScreenName.setTextColor(mContext.getColor(R.color.white_70));
            holder.tvScreenName.getDelegate().setBackgroundColor(mContext.getColor(R.color.white_13));
        }

        hold.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each item toggles on its own, so any number of chips can be chosen at once. The
                // full refresh then redraws this chip with its new colours.
                mData.get(position).setChoose(!mData.get(position).isChoose());
                notifyDataSetChanged();
            }
        });
    }

    class ParkViewHolder extends RecyclerView.ViewHolder {

        private RoundTextView tvScreenName;

        ParkViewHolder(View itemView) {
            super(itemView);
            tvScreenName = itemView.findViewById(R.id.tv_screen_name);
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows until setmData supplies a list.
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickLicktener(onItemClickLicktener listener) {
        mListener = listener;
    }

    public interface onItemClickLicktener {
        void onItemClick(int position, String name);
    }
}
