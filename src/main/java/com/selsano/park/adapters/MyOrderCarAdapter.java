/*
 * Lists car-service orders. Each row shows the order number, creation time, title and formatted
 * amount, an icon picked by order type, and a status label. Utils.getOrderStatus turns the status
 * code into text, and a switch then sets the label's colour or hides it. Data comes in through
 * setmData, which redraws the whole list. Row taps go by position to one optional listener.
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
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selsano.park.R;
import com.selsano.park.entity.CarServiceBean;
import com.selsano.park.utils.GlideRoundTransform;
import com.selsano.park.utils.Utils;

import java.util.List;

public class MyOrderCarAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference. getmData returns this same list, not a copy.
     */
    private List<CarServiceBean.DataDTO.RecordsDTO> mData;

    private final Context mContext;
    private  onItemClickListener mListener;

    public MyOrderCarAdapter(Context context) {
        this.mContext = context;
    }

    public List<CarServiceBean.DataDTO.RecordsDTO> getmData() {
        return mData;
    }

    public void setmData(List<CarServiceBean.DataDTO.RecordsDTO> mData) {
        this.mData = mData;
        // Redraws every row, since the adapter cannot tell which records changed.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order_car, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The order number is shown after a fixed prefix label.
        viewHolder.tvOrderNumber.setText("订单号：" + mData.get(position).getOrderNo());
        viewHolder.tvOrderTime.setText(mData.get(position).getCreateTime());
        viewHolder.tvParkName.setText(mData.get(position).getTitle());
        // The amount is concatenated into a string before Utils.changeMoney formats it for
        // display.
        viewHolder.tvOrderMoney.setText(Utils.changeMoney("" + mData.get(position).getAmount()));
        //设置图片
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new GlideRoundTransform(4));

        // Loads a bundled drawable, not a URL: type 1 uses the year-check icon and every other
        // type uses the car-wash icon. The placeholder and error image are the same empty-park
        // icon. The options passed to apply come last in the chain, so they take precedence where
        // they overlap with earlier settings, such as the disk cache strategy.
        Glide.with(mContext)
                .load(mData.get(position).getType() == 1 ? R.mipmap.icon_order_year_check : R.mipmap.icon_wash_car)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.icon_park_null)
                .error(R.mipmap.icon_park_null)//请求失败显示
                .apply(requestOptions)
                .into(viewHolder.imgParkBg);

        //设置状态
        viewHolder.tvStatus.setText(Utils.getOrderStatus(mData.get(position).getStatus()));

        // The text was already set for every code. This switch only picks the colour and
        // visibility: codes -1, 3, 4 and 5 use the dimmed white_70, codes 0 and 1 use the
        // highlight colour c_EFFF45, and code 2 hides the label. Each visible case sets VISIBLE
        // again, because a recycled row may have been hidden by code 2.
        switch (mData.get(position).getStatus()) {
            case -1:
            case 3:
            case 4:
            case 5:
                viewHolder.tvStatus.setVisibility(View.VISIBLE);
                viewHolder.tvStatus.setTextColor(mContext.getColor(R.color.white_70));
                break;

            case 0:
            case 1:
                viewHolder.tvStatus.setVisibility(View.VISIBLE);
                viewHolder.tvStatus.setTextColor(mContext.getColor(R.color.c_EFFF45));
                break;
            case 2:
                viewHolder.tvStatus.setVisibility(View.GONE);
                break;
        }
        //设置item点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing.
                if (mListener != null)
                    mListener.onItemClick(position);

            }
        });
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Finds the row's child views once per inflated layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderNumber, tvOrderTime, tvParkName, tvOrderMoney, tvStatus;
        ImageView imgParkBg;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOrderNumber = itemView.findViewById(R.id.tv_order_number);
            tvOrderTime = itemView.findViewById(R.id.tv_order_time);
            tvParkName = itemView.findViewById(R.id.tv_park_name);
            tvOrderMoney = itemView.findViewById(R.id.tv_order_money);
            imgParkBg = itemView.findViewById(R.id.img_park_bg);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops click forwarding.
     */
    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }


    public interface onItemClickListener {
        void onItemClick(int position);
    }

}
