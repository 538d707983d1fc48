/*
 * Binds a list of image resource ids to tiles and reports the tapped position to one optional
 * listener; setmData replaces the list and redraws.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.park.R;

import java.util.List;

/**
 * The tiles of the new find tab: one picture (a mipmap id) each; a tap reports the position.
 */
public class FindTagAdapter extends RecyclerView.Adapter {
    /**
     * Resource ids; null until setmData, and getItemCount returns 0 meanwhile.
     */
    private List<Integer> mData;
    private final Context mContext;
    private onItemClickListener mListener;

    public FindTagAdapter(Context context) {
        this.mContext = context;
    }

    public void setmData(List<Integer> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder view = (ViewHolder) holder;
        // Each entry is used directly as a resource id, so it must name an image resource.
        view.imgIcon.setImageResource(mData.get(position));
        // The listener gets the position bound here, which the caller maps back to its own list.
        view.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are dropped.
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

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.img_icon);
        }
    }
}
