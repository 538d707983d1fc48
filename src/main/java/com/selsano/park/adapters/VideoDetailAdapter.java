/*
 * Shows a list of package records with at most one of them selected. The selection is stored as
 * the choose flag on the records themselves rather than in the adapter. Binding draws the product
 * name, the price with a ¥ prefix, and a chosen or unchosen background from that flag. Tapping a
 * row clears every flag, sets the tapped record's flag, redraws the whole list and then tells the
 * registered listener the position. Callers can therefore read the current choice either from the
 * callback or by scanning getmData for the record whose flag is set.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.park.R;
import com.selsano.park.entity.VideoDetailBean;
import com.selsano.park.utils.Utils;

import java.util.List;

/**
 * 套餐列表Adapter
 */
public class VideoDetailAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Holds the selection state through each record's choose flag, so a list passed in with a flag
     * already set shows as selected on the first bind.
     */
    private List<VideoDetailBean.DataDTO.RecordsDTO> mData;

    public VideoDetailAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns the live list, including the choose flags that taps have changed.
     */
    public List<VideoDetailBean.DataDTO.RecordsDTO> getmData() {
        return mData;
    }

    //recyclerView刷新
    public void setmData(List<VideoDetailBean.DataDTO.RecordsDTO> mData) {
        // Stores the list by reference and redraws all rows. Because flags are kept as they come,
        // a new list may arrive with several records flagged.
        this.mData = mData;
        notifyDataSetChanged();
    }

    //返回一个View， viewtype与position无关
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_detail, parent, false);
        return new ParkViewHolder(view);
    }

    //绑定ViewHolder,将ViewHolder绑定position，修改数据
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates ParkViewHolder.
        ParkViewHolder parkHolder = (ParkViewHolder) holder;
        parkHolder.tvTitle.setText(mData.get(position).getProductName());
        // The price is turned into a String by concatenation before Utils.changeMoney formats it,
        // and "¥" is put in front of the result.
        parkHolder.tvMoney.setText("¥" + Utils.changeMoney(mData.get(position).getOfficialPrice() + ""));

        // Both branches set the background on every bind, because a recycled holder still carries
        // the background of the row it last showed.
        if (mData.get(position).isChoose()) {
            parkHolder.rlBg.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.icon_video_choose));
        } else {
            parkHolder.rlBg.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.icon_video_unchoose));
        }


        parkHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every record first, so after the tap exactly the tapped record is chosen.
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setChoose(false);
                }
                mData.get(position).setChoose(true);
                // A full refresh is used because both the previously chosen row and the new row
                // need their background redrawn.
                notifyDataSetChanged();
                // Called after the flags are updated, so the listener already sees the new
                // selection in the data.
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });


    }

    //Recycleview获取Item数量
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    class ParkViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvMoney;
        private RelativeLayout rlBg;

        ParkViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvMoney = itemView.findViewById(R.id.tv_money);
            rlBg = itemView.findViewById(R.id.rl_bg);
        }
    }
    /**
     * 定义监听器接口
     */
    public interface onItemClickLicktener {
        void onItemClick(int index);
    }

    /**
     * 自定义listener（RecyclerView添加监听器）
     */
    private onItemClickLicktener mListener;

    /**
     * Replaces any earlier listener. A null listener still lets taps change the selection, but no
     * callback is made.
     */
    public void setOnItemClickLicktener(onItemClickLicktener listener) {
        mListener = listener;
    }
}
