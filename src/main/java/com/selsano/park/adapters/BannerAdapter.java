/*
 * Supplies the pages of a banner carousel, one image per URL string. onCreateHolder builds a bare
 * full-size ImageView in code, and onBindView loads the page's URL into it with Glide. The
 * drawable passed as img is shown while loading and when loading fails.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selsano.park.utils.GlideRoundTransform;

import java.util.List;

/**
 * 这里使用自定义Adapter继承BannerAdapter,你可以使用RecyclerView.Adapter之类
 */

public class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<String, BannerAdapter.BannerViewHolder> {
    private Context context;
    /**
     * Drawable resource id used both as the placeholder and as the error image.
     */
    private int img;

    public BannerAdapter(List<String> mDatas, Context context, int img) {
        super(mDatas);
        this.context = context;
        this.img = img;
    }


    //创建ViewHolder
    @Override
    public BannerAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());

        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerAdapter.BannerViewHolder holder, String data, int position, int size) {
        // These options add high priority, a disk cache setting and a rounding transform with
        // argument 4, and apply merges them into the request chain built on the next line.
        RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.NONE);
        options = options.transform(new GlideRoundTransform(4));
        Glide.with(context).load(data).centerCrop().error(img).placeholder(img).diskCacheStrategy(DiskCacheStrategy.ALL).apply(options).into(holder.imageView);


    }

    /**
     * Holds the ImageView created in onCreateHolder so onBindView can target it directly, with no
     * view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }


}
