/*
 * Shows a fixed list of options in a popup. Each row has a name, and when the row's check flag is
 * set it also shows a check mark and highlighted text. The list comes in through the constructor
 * and is changed in place on every tap, so the caller's own list always holds the current
 * selection. The type given at construction sets the selection rule. After each tap the adapter
 * redraws every row and reports the position and name to the listener.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsano.park.R;
import com.selsano.park.entity.ParkScreenBean;

import java.util.List;

public class HomePopuAdapter extends RecyclerView.Adapter {

    private final List<ParkScreenBean> mData;
    private final Context mContext;
    private onItemClickLicktener mListener;
    /**
     * Selection mode: 1 keeps exactly one row checked after any tap. Any other value toggles the
     * tapped row and clears all the others, so zero or one row ends up checked.
     */
    private int type;

    public HomePopuAdapter(Context mContext, List<ParkScreenBean> mData, int type) {
        this.mContext = mContext;
        this.mData = mData;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screen_popu, parent, false);
        return new ParkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hold, int position) {
        ParkViewHolder holder = (ParkViewHolder) hold;
        holder.tvScreenName.setText(mData.get(position).getScreenName());
        if(mData.get(position).isCheck()){
            holder.imgChoose.setVisibility(View.VISIBLE);
            holder.tvScreenName.setTextColor(mContext.getColor(R.color.c_EFFF45));
        }else{
            holder.imgChoose.setVisibility(View.GONE);
            holder.tvScreenName.setTextColor(mContext.getColor(R.color.white));
        }

        hold.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with three rows where row 1 is checked: in mode 1, tapping row 1 leaves
                // it checked. In any other mode the same tap unchecks it and leaves no row
                // checked.
                if(type == 1){
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setCheck(false);
                    }
                    mData.get(position).setCheck(true);
                }else{
                    for (int i = 0; i < mData.size(); i++) {
                        if(i == position){
                            mData.get(position).setCheck(!mData.get(position).isCheck());
                        }else{
                            mData.get(i).setCheck(false);
                        }
                    }
                }

                notifyDataSetChanged();
                // The listener is called even when the tap has just cleared the selection. It gets
                // only the position and name, so it must read isCheck on the list to learn the new
                // state.
                if(mListener != null){
                    mListener.onItemClick(position, mData.get(position).getScreenName());
                }
            }
        });
    }

    class ParkViewHolder extends RecyclerView.ViewHolder {

        private TextView tvScreenName;
        private ImageView imgChoose;

        ParkViewHolder(View itemView) {
            super(itemView);
            tvScreenName = itemView.findViewById(R.id.tv_screen_name);
            imgChoose = itemView.findViewById(R.id.img_choose);
        }
    }

    @Override
    public int getItemCount() {
        // The list is fixed at construction and never replaced, so its size is used directly.
        return mData.size();
    }

    public void setOnItemClickLicktener(onItemClickLicktener listener) {
        mListener = listener;
    }

    public interface onItemClickLicktener {
        void onItemClick(int position, String name);
    }
}
