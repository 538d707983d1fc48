/*
 * Binds a fixed array of tag strings into item_park_tag rows, one tag per row. The array is given
 * once in the constructor and cannot be replaced, so showing different tags needs a new adapter.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsano.park.R;

/**
 * Shows a park's tags, one label each.
 */
public class ParkDetailTagAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount then reports zero rows and nothing is bound.
     */
    private final String[] mData;
    private final Context mContext;

    public ParkDetailTagAdapter(Context mContext, String[] mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_park_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).tvTag.setText(mData[position]);
    }

    @Override
    public int getItemCount() {
        // Counts array length, so a tag of 0 entries shows an empty list.
        return mData == null ? 0 : mData.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTag;

        ViewHolder(View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tv_tag);
        }
    }
}
