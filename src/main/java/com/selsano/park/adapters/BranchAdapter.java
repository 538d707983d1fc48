/*
 * Shows a list of credit tasks, each row with a title, a credit reward, a detail text and an
 * action button whose label and colours depend on the task status. The caller passes the list
 * through setmData, which redraws every row. Taps on the action button reach an optional
 * onItemClickListener with the row position and its bean.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.common.shape.RoundTextView;
import com.selsano.park.R;
import com.selsano.park.entity.BranchTaskBean;

import java.util.List;

public class BranchAdapter extends RecyclerView.Adapter {
    private onItemClickListener mListener;
    private List<BranchTaskBean.DataBean> mData;
    private Context mContext;

    public BranchAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Returns the same list last passed in, or null before setmData.
     */
    public List<BranchTaskBean.DataBean> getmData() {
        return mData;
    }

    /**
     * Stores the list by reference and refreshes all rows, with no per-item change notice.
     */
    public void setmData(List<BranchTaskBean.DataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branch, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder view = (ViewHolder) holder;

        view.tvTitle.setText(mData.get(position).getTitle());
        // A reward of 10 shows as "+10".
        view.tvBranch.setText("+" + mData.get(position).getTaskCredits());
        view.tvDetail.setText(mData.get(position).getDetail());
        // Both branches set text, text colour and background, because a recycled holder keeps the
        // look of whatever row it showed before. Status 0 gets the grey completed style, and any
        // other value gets the gradient call-to-action style.
        if (mData.get(position).getStatus()==0){
            view.tvGoTask.setText("已完成");
            view.tvGoTask.setTextColor(mContext.getColor(R.color.white));
            view.tvGoTask.getDelegate().setBackgroundColor(mContext.getColor(R.color.c_7C7C7C));
        }else {
            view.tvGoTask.setText("去停车");
            view.tvGoTask.setTextColor(mContext.getResources().getColor(R.color.c_4E3117));
            view.tvGoTask.getDelegate().setBackgroundColorStartEnd(mContext.getColor(R.color.c_FCE2C4), mContext.getColor(R.color.c_D49F71));
        }

        // Only the action button is clickable, not the whole row, and a missing listener makes the
        // tap do nothing.
        view.tvGoTask.setOnClickListener(new View.OnClickListener() {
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
        // A null list counts as empty, so binding only runs after setmData.
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvBranch;
        TextView tvDetail;
        RoundTextView tvGoTask;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_branch_title);
            tvBranch = view.findViewById(R.id.tv_branch);
            tvDetail = view.findViewById(R.id.tv_branch_detail);
            tvGoTask = view.findViewById(R.id.tv_go_task);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position,BranchTaskBean.DataBean data);
    }
}
