/*
 * Lists saved parking lots. Each row shows the title, tag, address, formatted distance and the
 * free and total space counts in the given typeface, plus an icon loaded by Glide with rounded
 * corners. setmData supplies the list and rebinds everything; before that the adapter reports zero
 * rows. A tap passes only the position to the listener, so the caller reads the record back
 * through getmData.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selsano.park.R;
import com.selsano.park.entity.CollectBean;
import com.selsano.park.utils.GlideRoundTransform;
import com.selsano.park.utils.Utils;

import java.util.List;

public class MyCollectParkAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private onItemClickLicktener mListener;
    private List<CollectBean.DataBean.RecordsBean> mData;
    private Typeface typeface;
    public MyCollectParkAdapter(Context mContext,Typeface typeface){
        this.mContext=mContext;
        this.typeface=typeface;
    }

    public List<CollectBean.DataBean.RecordsBean> getmData() {
        return mData;
    }

    /**
     * Stores the caller's list reference, not a copy, and rebinds every row.
     */
    public void setmData(List<CollectBean.DataBean.RecordsBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_park, viewGroup,false);

        return new ParkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
            ParkViewHolder viewHoler= (ParkViewHolder) viewHolder;
        viewHoler.tvTitle.setText(mData.get(i).getTitle());
        viewHoler.tvParkType.setText(mData.get(i).getTag());
        viewHoler.tvAddress.setText(mData.get(i).getAddress());
        // Double.valueOf converts the distance before Utils.changeDistance formats it. If the
        // value is a String that does not parse as a number, binding throws NumberFormatException.
        viewHoler.tvDistance.setText(Utils.changeDistance(Double.valueOf(mData.get(i).getDistance())));
        // Example: 5 free of 30 total shows "5" in tvNumber and "/30" in tvSurplus.
        viewHoler.tvSurplus.setText("/"+mData.get(i).getTotalPark());
        // Concatenating with "" guarantees setText gets text; a bare int argument would select the
        // resource-id overload instead.
        viewHoler.tvNumber.setText(""+mData.get(i).getLeisurePark());
        // apply merges these explicitly set options over the ones set earlier on the builder. That
        // lets this disk cache setting and the rounded transform take effect for the load.
        RequestOptions requestOptions=new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE).transform(new GlideRoundTransform(4));
        Glide.with(mContext).load(mData.get(i).getIcon())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).apply(requestOptions).into(viewHoler.imgPark);
            // Typeface is set on every bind, so recycled holders always show the counts in the
            // supplied font.
            viewHoler.tvNumber.setTypeface(typeface);
            viewHoler.tvSurplus.setTypeface(typeface);
        // A final copy of the bind-time position for the anonymous listener.
        final int position=i;
        viewHoler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener!=null){
                    mListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before setmData runs, yields no rows.
        return (mData==null?0:mData.size());
    }

    class ParkViewHolder extends RecyclerView.ViewHolder{
        private TextView tvNumber;
        private TextView tvSurplus;
        private TextView tvTitle;
        private TextView tvParkType;
        private TextView tvAddress;
        private TextView tvDistance;
        private ImageView imgPark;
        ParkViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNumber=itemView.findViewById(R.id.tv_park_number);
            tvSurplus=itemView.findViewById(R.id.tv_park_surplus);
            tvTitle=itemView.findViewById(R.id.tv_park_title);
            tvParkType=itemView.findViewById(R.id.tv_park_type);
            tvAddress=itemView.findViewById(R.id.tv_address);
            tvDistance=itemView.findViewById(R.id.tv_distance);
            imgPark=itemView.findViewById(R.id.img_park);
        }
    }

    public void setOnItemClickLicktener(MyCollectParkAdapter.onItemClickLicktener listener){
        this.mListener=listener;
    }

    /**
     * Callback that receives only the tapped position.
     */
    public interface onItemClickLicktener{
        void onItemClick(int position);
    }

}
