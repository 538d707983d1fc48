/*
 * Shows a list of fault names, one per row, and reports the tapped position to a single listener.
 * setmData swaps in the list and refreshes every row. Until then mData is null and getItemCount
 * returns 0, so binding never reads it.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsano.park.R;
import com.selsano.park.entity.FaultBean;

import java.util.List;

public class FaultAdapter extends RecyclerView.Adapter {

    private List<FaultBean.DataBean> mData;
    private final Context mContext;
    private onItemClickListener mListener;

    public FaultAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<FaultBean.DataBean> getmData() {
        return mData;
    }

    public void setmData(List<FaultBean.DataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fault, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.tvFaultName.setText(mData.get(position).getName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps made before a listener is set are dropped; the position reported is the one
                // bound to this row.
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

    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Receives only the position; the caller looks up the fault itself, for example with
     * getmData().get(position).
     */
    public interface onItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvFaultName;

        ViewHolder(View itemView) {
            super(itemView);
            tvFaultName = itemView.findViewById(R.id.tv_fault_name);
        }
    }


}
