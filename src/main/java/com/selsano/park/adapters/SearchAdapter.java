/*
 * Binds AMap POI search results into item_search rows, with the place title on the first line and
 * its snippet as the address line. The host replaces the results with setmData after each search
 * and gets a tapped position back through the optional listener. It then reads the chosen PoiItem
 * from getmData to use its location.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.selsano.park.R;

import java.util.List;

/**
 * Lists the places a keyword search found: name and address; a tap reports the row position.
 */
public class SearchAdapter extends RecyclerView.Adapter {

    private List<PoiItem> mData;
    private final Context mContext;
    private onItemClickListener mListener;

    public SearchAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns the stored list, so the tapped position maps directly to a PoiItem.
     */
    public List<PoiItem> getmData() {
        return mData;
    }

    public void setmData(List<PoiItem> mData) {
        this.mData = mData;
        // A new search result replaces the old one and every row is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(mData.get(position).getTitle());
        // The snippet fills the address line; it is shown as AMap returns it.
        viewHolder.tvAddress.setText(mData.get(position).getSnippet());
        // Rebound every time so recycled rows report the right position; taps are dropped when no
        // listener is set.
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
        // Before the first search the list is null and no rows show.
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvAddress;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvAddress = itemView.findViewById(R.id.tv_address);
        }
    }
}
