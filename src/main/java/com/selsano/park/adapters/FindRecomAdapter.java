/*
 * Shows recommended products with a title, description, price, sales count and a rounded cover
 * image. Each row also has a badge whose visibility comes from comparing the current time with the
 * product's end time. setmData replaces the list and refreshes all rows; while mData is null,
 * getItemCount returns 0. Taps are reported by position through one listener.
 */
package com.selsano.park.adapters;

import android.content.Context;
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
import com.selsano.park.entity.find.FindProductBean;
import com.selsano.park.utils.DateUtils;
import com.selsano.park.utils.GlideRoundTransform;

import java.util.List;

public class FindRecomAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    private List<FindProductBean.DataBeanX.DataBean> mData;
    private onItemClickLicktener mListener;

    public FindRecomAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<FindProductBean.DataBeanX.DataBean> getmData() {
        return mData;
    }

    public void setmData(List<FindProductBean.DataBeanX.DataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_recom, parent,false);
        return new FidnRecomHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FidnRecomHolder fidnRecomHolder = (FidnRecomHolder) holder;
        fidnRecomHolder.tvProductName.setText(mData.get(position).getProduct_title());
        fidnRecomHolder.tvProductDes.setText(mData.get(position).getTitle());
        fidnRecomHolder.tvProductPrice.setText("¥" + mData.get(position).getSale_price());
        // The sales count is appended after a fixed label.
        fidnRecomHolder.tvProductNumber.setText("销量" + mData.get(position).getSale_amount());

        // The current time is formatted with the "yyyy-MM-dd HH:mm:ss" pattern before
        // DateUtils.timeCompare receives it together with the end time. True shows the badge and
        // false hides it, so a recycled row never keeps the badge state of its previous item.
        if (DateUtils.timeCompare(DateUtils.getUserDate("yyyy-MM-dd HH:mm:ss"), mData.get(position).getEnd_time())) {
            fidnRecomHolder.isQiangGou.setVisibility(View.VISIBLE);
        }else {
            fidnRecomHolder.isQiangGou.setVisibility(View.GONE);
        }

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
                .into(fidnRecomHolder.imgProduct);

        fidnRecomHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are dropped; the position is the one captured
                // at bind time.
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

    class FidnRecomHolder extends RecyclerView.ViewHolder{

        ImageView imgProduct;
        TextView tvProductName,tvProductDes,tvProductPrice,tvProductNumber;
        /**
         * The badge container, shown or hidden on every bind by the end-time check.
         */
        RelativeLayout isQiangGou;

        FidnRecomHolder(View itemView) {
            super(itemView);
            imgProduct = itemView.findViewById(R.id.img_product);
            isQiangGou = itemView.findViewById(R.id.rl_is_qianggou);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvProductDes = itemView.findViewById(R.id.tv_product_des);
            tvProductPrice = itemView.findViewById(R.id.tv_product_price);
            tvProductNumber = itemView.findViewById(R.id.tv_product_number);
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
