/*
 * Feeds the banner library's BannerAdapter with full-size, center-cropped ImageViews that Glide
 * fills from drawable ids kept as strings.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Banner of local pictures: each entry is a drawable resource id written as a number. img is the
 * placeholder, and the picture shown when the id cannot be loaded.
 */
public class BannerIntegerAdapter extends com.youth.banner.adapter.BannerAdapter<String, BannerIntegerAdapter.BannerViewHolder> {
    /**
     * Used as Glide's context for every load.
     */
    private Context context;
    private int img;

    public BannerIntegerAdapter(List<String> mDatas, Context context, int img) {
        super(mDatas);
        this.context = context;
        this.img = img;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        // The string is parsed to an Integer so that Glide loads it as a resource id. A string
        // that is not a decimal integer throws NumberFormatException here, before placeholder or
        // error can apply.
        Glide.with(context).load(Integer.valueOf(data)).placeholder(img).error(img).into(holder.imageView);
    }

    /**
     * Holds the single ImageView created in onCreateHolder.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
