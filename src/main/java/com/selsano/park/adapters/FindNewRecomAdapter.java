/*
 * Shows product cards in a RecyclerView. setmData swaps the list and redraws, and onBindViewHolder
 * fills in the title, the price and a center-cropped Glide image for each row. Rows have no click
 * handling here.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selsano.park.R;
import com.selsano.park.entity.find.FindNewProductBean;
import com.selsano.park.utils.Utils;

import java.util.List;

/**
 * The products of a tab of the new find tab: picture, name and price.
 */
public class FindNewRecomAdapter extends RecyclerView.Adapter {
    /**
     * Null until setmData; getItemCount returns 0 meanwhile.
     */
    private List<FindNewProductBean.DataDTO.RecordsDTO> mData;
    private final Context mContext;

    public FindNewRecomAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the caller's list itself, so later changes to it appear only after another notify.
     */
    public void setmData(List<FindNewProductBean.DataDTO.RecordsDTO> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_recom, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder view = (ViewHolder) holder;
        FindNewProductBean.DataDTO.RecordsDTO item = mData.get(position);
        view.tvProductName.setText(item.getTitle());
        // The price goes through Utils.changeMoney as text, then gets the yuan sign.
        view.tvProductPrice.setText("¥" + Utils.changeMoney(item.getPrice() + ""));
        // Glide is tied to mContext; centerCrop fills the image view and crops whatever overflows.
        Glide.with(mContext).load(item.getImage()).centerCrop().into(view.imgProduct);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgProduct;
        TextView tvProductName;
        TextView tvProductPrice;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgProduct = itemView.findViewById(R.id.img_product);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvProductPrice = itemView.findViewById(R.id.tv_product_price);
        }
    }
}
