/*
 * Shows service messages in a RecyclerView, one row per record with its title, content and
 * creation time, and reports the index of a tapped row to an optional listener. The list is
 * supplied through setmData, which redraws all rows, and getItemCount treats a null list as empty.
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
import com.selsano.park.entity.MessageServiceBean;

import java.util.List;

public class ServiceMessageAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    private onItemClickListener mListener;
    private List<MessageServiceBean.DataBean.RecordsBean> mData;
    public ServiceMessageAdapter(Context context) {
        this.mContext = context;
    }

    public List<MessageServiceBean.DataBean.RecordsBean> getmData() {
        return mData;
    }

    /**
     * Keeps the caller's list reference and redraws every row, so later changes to that list
     * appear only after another notify.
     */
    public void setmData(List<MessageServiceBean.DataBean.RecordsBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_message, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        // Text is read from the record at bind time, so rows show whatever the list holds when
        // they are bound.
        mHolder.tvContent.setText(mData.get(position).getContent());
        mHolder.tvTitle.setText(mData.get(position).getTitle());
        mHolder.tvTime.setText(mData.get(position).getCreateTime());

        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position captured at bind is reported; the listener looks the record up
                // through getmData.
                if (mListener != null){
                    mListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvContent;
        TextView tvTime;

        /**
         * Views are looked up once per holder and reused across binds.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_message_time);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
