/*
 * Shows tip messages as rows with a title, content text and an image loaded by Glide, and reports
 * the index of a tapped row to an optional listener. setmData stores the list and redraws. Each
 * bind fills the texts and starts an image load into the row's ImageView.
 */
package com.selsano.park.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.selsano.park.entity.MessageServiceBean;
import com.selsano.park.utils.GlideRoundTransform;

import java.util.List;

public class TipsMessageAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    private onItemClickListener mListener;
    private List<MessageServiceBean.DataBean.RecordsBean> mData;

    public TipsMessageAdapter(Context context) {
        this.mContext = context;
    }

    public List<MessageServiceBean.DataBean.RecordsBean> getmData() {
        return mData;
    }

    public void setmData(List<MessageServiceBean.DataBean.RecordsBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tips, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.tvMessageTitle.setText(mData.get(position).getTitle());
        mHolder.tvMessageContent.setText(mData.get(position).getContent());
        //图片
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new GlideRoundTransform(4));

        // Glide loads asynchronously and ties the request to the context's lifecycle. Loading into
        // a reused ImageView cancels the earlier request for that view, so a recycled row does not
        // end up with a previous item's image. The options passed to apply are merged over the
        // builder's earlier calls.
        Glide.with(mContext)
                .load(mData.get(position).getImage())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(myOptions)
                .into(mHolder.imgBig);
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position bound with this holder is passed, and tapping does nothing
                // when no listener is set.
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

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgBig;
        TextView tvMessageTitle;
        TextView tvMessageContent;

        /**
         * Image and text views are found once, when the holder is created.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgBig = itemView.findViewById(R.id.img_big);
            tvMessageTitle = itemView.findViewById(R.id.tv_message_title);
            tvMessageContent = itemView.findViewById(R.id.tv_message_content);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
