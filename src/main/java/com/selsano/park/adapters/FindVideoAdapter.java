/*
 * Lists video platforms by typeName in a RecyclerView and passes the tapped row's position to an
 * optional listener; the caller reads the platform back through getmData.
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
import com.selsano.park.entity.FindVideoBean;

import java.util.List;

/**
 * 视频会员平台
 * One row per video platform, named by its typeName; a tap reports the position.
 */
public class FindVideoAdapter extends RecyclerView.Adapter {
    /**
     * Null until setmData; getItemCount returns 0 meanwhile.
     */
    private List<FindVideoBean.DataDTO> mData;
    private final Context mContext;
    private onItemClickListener mListener;

    public FindVideoAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Returns the same list the adapter binds, so a position from onItemClick indexes it directly.
     */
    public List<FindVideoBean.DataDTO> getmData() {
        return mData;
    }

    public void setmData(List<FindVideoBean.DataDTO> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder view = (ViewHolder) holder;
        // Only the name is shown; the other platform fields stay in the list for the caller.
        view.tvTitle.setText(mData.get(position).getTypeName());
        view.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (mListener != null) {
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

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface onItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
