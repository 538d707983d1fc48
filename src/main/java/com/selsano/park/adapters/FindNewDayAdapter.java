/*
 * Displays products as rows with a title, a price prefixed with the yuan sign, and a rounded cover
 * image loaded by Glide, and reports taps by position. setmData replaces the list and refreshes
 * all rows; while mData is null, getItemCount returns 0. All rows share one layout and one holder
 * type.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selsano.park.R;
import com.selsano.park.entity.find.FindProductBean;
import com.selsano.park.utils.GlideRoundTransform;

import java.util.List;

public class FindNewDayAdapter extends RecyclerView.Adapter {

    private List<FindProductBean.DataBeanX.DataBean> mData;
    private Context mContext;
    private onItemClickLicktener mListener;

    public FindNewDayAdapter(Context context) {
        mContext = context;
    }

    /**
     * Returns the list held by the adapter rather than a copy, so a position from the click
     * listener indexes it directly.
     */
    public List<FindProductBean.DataBeanX.DataBean > getmData() {
        return mData;
    }

    public void setmData(List<FindProductBean.DataBeanX.DataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day_new, parent,false);
        return new ParkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ParkViewHolder viewHolder = (ParkViewHolder) holder;
        viewHolder.tvProductName.setText(mData.get(position).getProduct_title());
        // The sale price is joined as text after "¥"; for example, 9.9 shows as "¥9.9".
        viewHolder.tvProductPrice.setText("¥" + mData.get(position).getSale_price());

        //设置圆角角度
        RequestOptions options =  new RequestOptions()
                .centerCrop().priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new GlideRoundTransform(4));
        // The options applied last override the earlier disk cache setting, so NONE replaces ALL.
        // The cover is center-cropped and then passed through GlideRoundTransform(4).
        Glide.with(mContext).load(mData.get(position).getFace_img())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(options)
                .into(viewHolder.imgProduct);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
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

    class ParkViewHolder extends RecyclerView.ViewHolder{

        private TextView tvProductName,tvProductPrice;
        private ImageView imgProduct;

        ParkViewHolder(View itemView) {
            super(itemView);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvProductPrice = itemView.findViewById(R.id.tv_product_price);
            imgProduct = itemView.findViewById(R.id.img_product);
        }
    }

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    public void setOnItemClickLicktener(onItemClickLicktener mListener){
        this.mListener = mListener;
    }

    public interface onItemClickLicktener {
        void onItemClick(int position);
    }

}
