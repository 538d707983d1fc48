/*
 * Shows park records in a RecyclerView. setmData stores the list and redraws every row,
 * onCreateViewHolder inflates the row layout and caches its child views in ParkViewHolder, and
 * onBindViewHolder fills a row from the record at its position. Each row shows the title, tag,
 * address, a formatted distance, the free and total spaces in the given typeface, and a rounded
 * icon loaded through Glide. Taps on the row or on its navigation area go to the listener by
 * position; with no listener set, taps do nothing.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selsano.park.R;
import com.selsano.park.entity.ParkBean;
import com.selsano.park.utils.GlideRoundTransform;
import com.selsano.park.utils.Utils;

import java.util.List;

public class HomeParkAdapter extends RecyclerView.Adapter {

    /**
     * Backing list, null until setmData is called, and getItemCount treats null as zero rows. The
     * caller's list reference is kept as given, so later edits to it show only after a notify
     * call.
     */
    private List<ParkBean.DataBean.RecordsBean> mData;
    private final Context mContext;
    private HomeParkAdapter.onItemClickLicktener mListener;
    /**
     * Typeface for the free-space and total-space numbers in every bound row; it is set once
     * through the constructor.
     */
    private Typeface typeface;

    public HomeParkAdapter(Context mContext, Typeface tf) {
        this.mContext = mContext;
        this.typeface = tf;
    }

    public List<ParkBean.DataBean.RecordsBean> getmData() {
        return mData;
    }

    public void setmData(List<ParkBean.DataBean.RecordsBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_park, parent, false);
        return new ParkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hold, int position) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) hold.itemView.getLayoutParams();
        // The cast holds because onCreateViewHolder only ever creates ParkViewHolder.
        ParkViewHolder holder = (ParkViewHolder) hold;
        holder.tvTitle.setText(mData.get(position).getTitle());
        holder.tvParkType.setText(mData.get(position).getTag());
        holder.tvAddress.setText(mData.get(position).getAddress());
        // 距离为-1时隐藏导航入口
        if (mData.get(position).getDistance() == -1) {
            holder.llGoLocation.setVisibility(View.GONE);
        } else {
            holder.llGoLocation.setVisibility(View.VISIBLE);
        }
        // The distance is turned into a string and parsed back to a Double before
        // Utils.changeDistance formats it, and the text is set even when a distance of -1 hides
        // the navigation area.
        holder.tvDistance.setText(Utils.changeDistance(Double.valueOf("" +  mData.get(position).getDistance())));
        // Total spaces get a leading slash so that, next to the free count, a row reads like 12
        // and /40.
        holder.tvSurplus.setText("/" +mData.get(position).getTotalPark());
        holder.tvNumber.setText(mData.get(position).getLeisurePark() + "");

        // These options are merged with apply below: centre crop, high priority and a
        // rounded-corner transform of 4. Because apply copies options that are set explicitly,
        // this NONE disk strategy replaces the ALL set earlier on the builder.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        GlideRoundTransform glideRoundTransform = new GlideRoundTransform(4);
        options = options.transform(glideRoundTransform);
        Glide.with(mContext)
                .load(mData.get(position).getIcon())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL) //设置缓存
                .apply(options)
                .error(R.mipmap.icon_park_null)
                .placeholder(R.mipmap.icon_park_null)
                .into(holder.imgPark);

        holder.tvNumber.setTypeface(typeface);
        holder.tvSurplus.setTypeface(typeface);

        holder.llGoLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    // The listener receives the position captured when this row was bound.
                    mListener.onGoLocation(position);
                }
            }
        });

        hold.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.onItemClick(position);
                }
            }
        });
    }

    class ParkViewHolder extends RecyclerView.ViewHolder {

        private TextView tvNumber;
        private TextView tvSurplus;
        private TextView tvTitle;
        private TextView tvParkType;
        private TextView tvAddress;
        private TextView tvDistance;
        private ImageView imgPark;
        private LinearLayout llGoLocation;

        ParkViewHolder(View itemView) {
            super(itemView);
            tvNumber = itemView.findViewById(R.id.tv_park_number);
            tvSurplus = itemView.findViewById(R.id.tv_park_surplus);
            tvTitle = itemView.findViewById(R.id.tv_park_title);
            tvParkType = itemView.findViewById(R.id.tv_park_type);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvDistance = itemView.findViewById(R.id.tv_distance);
            imgPark = itemView.findViewById(R.id.img_park);
            llGoLocation = itemView.findViewById(R.id.ll_go_location);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickLicktener(onItemClickLicktener listener) {
        mListener = listener;
    }

    /**
     * Row callbacks: onItemClick for the whole row and onGoLocation for the navigation area. A tap
     * on the navigation area is taken by its own click listener and does not reach the row's
     * listener.
     */
    public interface onItemClickLicktener {
        void onItemClick(int position);

        void onGoLocation(int position);
    }
}
