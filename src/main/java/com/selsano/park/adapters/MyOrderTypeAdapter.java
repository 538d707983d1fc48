/*
 * Draws a strip of order-category tabs. Each bean's choose flag decides whether its tab is
 * highlighted. The icon is picked by row position, not by any bean field, so the list order must
 * match the four icon pairs for park, charge, service and car. A tap clears every flag, marks the
 * tapped bean, redraws all tabs, and then passes the index and bean to the listener. This keeps
 * one selection at a time.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.park.R;
import com.selsano.park.entity.OrderTypeBean;

import java.util.List;

public class MyOrderTypeAdapter extends RecyclerView.Adapter {

    /**
     * The adapter writes the choose flags in place on the caller's beans, so the caller's list
     * always shows the current selection.
     */
    private List<OrderTypeBean> mData;

    private Context mContext;
    private  onItemClickListener mListener;

    public MyOrderTypeAdapter(Context context) {
        this.mContext = context;
    }

    public List<OrderTypeBean> getmData() {
        return mData;
    }

    public void setmData(List<OrderTypeBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_type, parent, false);
                return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText(mData.get(position).getTypeName());
        // A chosen tab gets the c_EFFF45 text colour and the filled icon. An unchosen tab gets
        // c_999999 and the matching un- icon at the same position.
        if (mData.get(position).isChoose()){
            viewHolder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.c_EFFF45));
            // Reordering the list changes which icon each category shows, because only the
            // position selects the drawable.
            switch (position){
                case 0:
                    viewHolder.imgIcon.setImageResource(R.mipmap.icon_order_park);
                    break;
                case 1:
                    viewHolder.imgIcon.setImageResource(R.mipmap.icon_order_charge);
                    break;
                case 2:
                    viewHolder.imgIcon.setImageResource(R.mipmap.icon_order_service);
                    break;
                case 3:
                    viewHolder.imgIcon.setImageResource(R.mipmap.icon_order_car);
                    break;
            }
        }else {
            viewHolder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.c_999999));
            switch (position){
                case 0:
                    viewHolder.imgIcon.setImageResource(R.mipmap.icon_order_unpark);
                    break;
                case 1:
                    viewHolder.imgIcon.setImageResource(R.mipmap.icon_order_uncharge);
                    break;
                case 2:
                    viewHolder.imgIcon.setImageResource(R.mipmap.icon_order_unservice);
                    break;
                case 3:
                    viewHolder.imgIcon.setImageResource(R.mipmap.icon_order_uncar);
                    break;
            }
        }

        //设置item点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every flag first means only one tab stays marked. For example, if tab 1
                // is chosen and tab 3 is tapped, only index 3 ends up true.
                for (int i=0;i<mData.size();i++){
                    mData.get(i).setChoose(false);
                }
                mData.get(position).setChoose(true);
                // Redraws the whole strip because both the old and new selection change, and the
                // old index is not stored.
                notifyDataSetChanged();
                // The listener runs after the flags are updated, so the bean it receives already
                // reports being chosen.
                if (mListener != null)
                    mListener.onItemClick(position,mData.get(position));

            }
        });
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Finds the name text and icon once per inflated tab.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView imgIcon;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            imgIcon = itemView.findViewById(R.id.img_icon);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops click forwarding.
     */
    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }


    public interface onItemClickListener {
        /**
         * Receives both the tapped index and the bean it points to.
         */
        void onItemClick(int position, OrderTypeBean bean);
    }

}
