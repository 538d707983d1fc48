/*
 * Binds help-category records into item_qa rows, the same row design the question list uses,
 * showing each category's name. Taps are forwarded as the row position to an optional listener.
 * The host reads the tapped category back through getmData.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsano.park.R;
import com.selsano.park.entity.QaTypeBean;

import java.util.List;

/**
 * Lists the help categories by name; a tap reports the row position.
 */
public class QAAllAdapter extends RecyclerView.Adapter {

    private List<QaTypeBean.DataBean> mData;
    private final Context mContext;
    private onItemClickListener mListener;

    public QAAllAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The list as stored, so a reported position indexes it directly.
     */
    public List<QaTypeBean.DataBean> getmData() {
        return mData;
    }

    public void setmData(List<QaTypeBean.DataBean> mData) {
        this.mData = mData;
        // All rows are rebound, so every captured position matches the new list.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qa, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Categories show getName, where question records show a title.
        viewHolder.tvQa.setText(mData.get(position).getName());
        // Reset on each bind so a recycled row reports its new position. When no listener is set,
        // a tap does nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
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
        // A null list yields zero rows.
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvQa;

        ViewHolder(View itemView) {
            super(itemView);
            tvQa = itemView.findViewById(R.id.tv_qa);
        }
    }
}
