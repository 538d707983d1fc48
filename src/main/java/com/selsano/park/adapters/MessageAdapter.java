/*
 * Lists MessageBean items, all in one row layout. Each row tap is forwarded with its position and
 * bean to a registered listener. getItemViewType returns ITEM_MESSAGE for every position, so every
 * row uses the same holder type. onBindViewHolder only installs the click handler; it writes no
 * bean fields into the row's text views.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.park.R;
import com.selsano.park.entity.MessageBean;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    private final ArrayList<MessageBean> mData;
    private onItemClickLicktener mListener;
    public static final int ITEM_ORDER=0;//订单消息类型
    public static final int ITEM_MESSAGE=1;//公告消息类型
    public MessageAdapter(Context mContext, ArrayList<MessageBean> data){
        this.mContext=mContext;
        this.mData=data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message, viewGroup,false);
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message, viewGroup,false);

        return new MessageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int i) {
        // A final copy of the bind-time index for use in the anonymous listener.
        final int position=i;
        ((MessageHolder)viewHolder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener!=null){
                    // The bean is read from the list when the tap happens, using the index
                    // captured at bind time.
                    mListener.onItemClick(position,mData.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The constructor's list is read without a null check, so it must be non-null.
        return mData.size();
    }

    class MessageHolder extends RecyclerView.ViewHolder{
        private TextView tvNumber;
        private TextView tvSurplus;
        MessageHolder(@NonNull final View itemView) {
            super(itemView);
            tvNumber=itemView.findViewById(R.id.tv_park_number);
            tvSurplus=itemView.findViewById(R.id.tv_park_surplus);

        }
    }

    public void setOnItemClickLicktener(MessageAdapter.onItemClickLicktener listener){
        this.mListener=listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so onCreateViewHolder never needs to branch on its
        // type argument.
        return ITEM_MESSAGE;
    }

    /**
     * Callback that receives the tapped row's position and its bean.
     */
    public interface onItemClickLicktener{
        void onItemClick(int position, MessageBean data);
    }
}
