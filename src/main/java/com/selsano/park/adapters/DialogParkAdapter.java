/*
 * Binds parking lot records to rows that show the name, tag, address, a formatted distance, free
 * spaces over total spaces, a recommend badge and a rounded icon loaded with Glide. Records arrive
 * through setmData, which refreshes the whole list. Before that, mData is null and getItemCount
 * reports 0, so no row is bound. The typeface given at construction is applied to both space
 * counts, and clicks report only the position through onItemClickLicktener.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class DialogParkAdapter extends RecyclerView.Adapter{

    private List<ParkBean.DataBean.RecordsBean> mData;
    private Context mContext;
    private onItemClickLicktener mListener;
    /**
     * Shared by every row and applied to the free and total counts on each bind.
     */
    private android.graphics.Typeface typeface;

    public DialogParkAdapter(Context mContext,Typeface typeface) {
        this.mContext = mContext;
        this.typeface = typeface;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_park, parent,false);
        return new ParkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ParkViewHolder viewHolder = (ParkViewHolder) holder;
        // Copied to a final local so the anonymous click listener can capture it.
        final int pos = position;
        viewHolder.tvTitle.setText(mData.get(position).getTitle());
        viewHolder.tvParkType.setText(mData.get(position).getTag());
        viewHolder.tvAddress.setText(mData.get(position).getAddress());
        // getDistance is wrapped as a Double and formatted by Utils.changeDistance.
        String str = Utils.changeDistance(Double.valueOf(mData.get(position).getDistance()));
        viewHolder.tvDistance.setText(str);

        // The total follows a slash so that, next to tvNumber, the row reads as free over total;
        // for example, 3 and "/20".
        viewHolder.tvSurplus.setText("/"+mData.get(position).getTotalPark());
        // Appending "" hands setText a String, so the count is shown as text.
        viewHolder.tvNumber.setText(mData.get(position).getLeisurePark()+"");

        // Only source 1 shows the badge. Every other value hides it, which also resets a recycled
        // row.
        if (mData.get(position).getSource() == 1) {
            viewHolder.rlRecommend.setVisibility(View.VISIBLE);
        }else {
            viewHolder.rlRecommend.setVisibility(View.GONE);
        }

        //设置圆角角度
        RequestOptions options =  new RequestOptions()
                .centerCrop().priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new GlideRoundTransform(4));
        // Glide merges the options applied last over the earlier calls, so DiskCacheStrategy.NONE
        // from options replaces ALL. The icon is center-cropped and then passed through
        // GlideRoundTransform(4).
        Glide.with(mContext).load(mData.get(position).getIcon())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(options)
                .into(viewHolder.imgPark);

        viewHolder.tvNumber.setTypeface(typeface);
        viewHolder.tvSurplus.setTypeface(typeface);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are dropped.
                if (mListener != null) {
                    mListener.onItemClick(pos);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ParkViewHolder extends RecyclerView.ViewHolder{

        private TextView tvNumber,tvSurplus,tvTitle,tvParkType,tvAddress,tvDistance;
        private android.widget.RelativeLayout rlRecommend;
        private ImageView imgPark;

        ParkViewHolder(View itemView) {
            super(itemView);
            tvNumber = itemView.findViewById(R.id.tv_park_number);
            tvSurplus = itemView.findViewById(R.id.tv_park_surplus);
            tvTitle = itemView.findViewById(R.id.tv_park_title);
            tvParkType = itemView.findViewById(R.id.tv_park_type);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvDistance = itemView.findViewById(R.id.tv_distance);
            imgPark = itemView.findViewById(R.id.img_park);
            rlRecommend = itemView.findViewById(R.id.rl_good_park);
        }
    }

    public interface onItemClickLicktener{
        void onItemClick(int position);
    }

    public void setOnItemClickLicktener(onItemClickLicktener mListener){
        this.mListener = mListener;
    }

}
