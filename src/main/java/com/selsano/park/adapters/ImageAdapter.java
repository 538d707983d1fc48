/*
 * Drives a picture grid for choosing up to selectMax media items, with an extra add tile at the
 * end while the list is below that limit. getItemCount and getItemViewType together place that
 * tile at position list.size(). onBindViewHolder gives the tile the add icon and hides its delete
 * button, while picture cells load the right file path through Glide. Adding is left to the
 * listener's onAddPicClick. Removal happens inside the adapter, through delete or through a cell's
 * delete button, and only the button also calls onDelete.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selsano.park.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * 包名：com.selsano.park.adapters
 * 自定义的图片适配器(适配九宫格)
 */

public class ImageAdapter extends RecyclerView.Adapter {

    public static final int TYPE_PICTURE = 2;
    public static final int TYPE_CAMERA = 1;

    /**
     * Chosen media. It starts empty so that size checks work before setList is called, and getList
     * returns this same list, so a caller's edits appear once the grid is refreshed.
     */
    private ArrayList<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on pictures. With the default of 9 and 9 items chosen, the add tile disappears
     * and the grid holds exactly 9 cells.
     */
    private int selectMax = 9;
    private Context mContext;
    private onItemClickListener mListener;

    public ImageAdapter(Context mContext, onItemClickListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    /**
     * Replaces the list without any notify call, so the caller has to refresh the adapter
     * afterwards.
     */
    public void setList(ArrayList<LocalMedia> list){
        this.list = list;
    }

    public void setSelectMax(int max){
        this.selectMax = max;
    }

    public void delete(int position){
        try {
            // Positions outside the list are ignored, including the add tile's position, which
            // equals the list size.
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                // Rebinds the cells from the removed index onward so that their captured positions
                // and the add tile move up by one.
                notifyItemRangeChanged(position, list.size());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_img, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hold, int position) {
        ImageViewHolder holder= (ImageViewHolder) hold;
        // The add tile reuses the picture cell layout. INVISIBLE keeps the delete button's space,
        // so the tile lines up with the other cells.
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.imgAdd.setImageResource(R.mipmap.icon_add_img);
            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 进入相册
                    if(mListener != null){
                        mListener.onAddPicClick();
                    }
                }
            });
            holder.imgDelete.setVisibility(View.INVISIBLE);
        } else {
            holder.imgDelete.setVisibility(View.VISIBLE);
            holder.imgDelete.setOnClickListener(v -> {
                // The position is read at tap time, not taken from the bind, because earlier
                // removals may have shifted this cell.
                int index = holder.getBindingAdapterPosition();
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    list.remove(index);
                    if(mListener != null){
                        mListener.onDelete();
                    }
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, list.size());
                }
            });
            LocalMedia media = list.get(position);
            // A missing item or an empty path leaves the cell without an image, and because of the
            // early return this bind also skips the row click listener below.
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            String path;
            if(media.isCut() && !media.isCompressed()){
                // 裁剪过
                path = media.getCutPath();
            }else if(media.isCompressed() || (media.isCut() && media.isCompressed())){
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            }else{
                // 原图
                path = media.getPath();
            }
            // Only an untouched original whose path is a content reference is loaded as a Uri.
            // Crop and compress outputs are passed as plain path strings.
            RequestBuilder<Drawable> thumbnail = Glide.with(holder.itemView.getContext())
                    .load(PictureMimeType.isContent(path)
                            && !media.isCut()
                            && !media.isCompressed() ? Uri.parse(path) : path)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            thumbnail.into(holder.imgAdd);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bounds check keeps a tap on the add tile, whose position equals the list
                // size, from reaching onItemClick.
                if(mListener != null && position < list.size()){
                    mListener.onItemClick(position, list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: with 3 of 9 chosen there are 4 cells and the last is the add tile; with 9 of 9
        // there are 9 cells and no tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            // 添加图片的图标
            return ImageAdapter.TYPE_CAMERA;
        } else {
            return ImageAdapter.TYPE_PICTURE;
        }
    }

    /**
     * 是否为添加图片按钮所在的位置
     */
    private boolean isShowAddItem(int position) {
        int size = list.size();
        return position == size;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imgAdd;
        ImageView imgDelete;

        ImageViewHolder(View itemView) {
            super(itemView);
            imgAdd = itemView.findViewById(R.id.img_add);
            imgDelete = itemView.findViewById(R.id.img_delete);
        }
    }

    public ArrayList<LocalMedia> getList(){
        return list;
    }

    public void setOnItemClickListener(
            ImageAdapter.onItemClickListener listener) {
        mListener = listener;
    }

    public interface onItemClickListener {
        void onAddPicClick();
        void onItemClick(int position, LocalMedia media);
        void onDelete();
    }
}
