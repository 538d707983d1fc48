/*
 * Lists parking reservation orders. Each row shows the user name, car number, park title, expected
 * earnings, a verification state and the parking time range. The status code sets three views
 * together: the tvOrderStatus text, and which one of tvCheck (a tappable action) or tvStatus (a
 * settlement label) is visible. Once an order counts as verified, complaintStatus decides between
 * those two. The listener has two callbacks: onCheck for tvCheck and onItemClick for the whole
 * row.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.park.R;
import com.selsano.park.entity.ReserveListBean;
import com.selsano.park.utils.Utils;

import java.util.List;

public class MyParkOrderAdapter extends RecyclerView.Adapter {

    private List<ReserveListBean.DataDTO.RecordsDTO> mData;

    private final Context mContext;
    private  onItemClickListener mListener;

    public MyParkOrderAdapter(Context context) {
        this.mContext = context;
    }

    public List<ReserveListBean.DataDTO.RecordsDTO> getmData() {
        return mData;
    }

    public void setmData(List<ReserveListBean.DataDTO.RecordsDTO> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_park_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.tvName.setText(mData.get(position).getUserName());
        viewHolder.tvCarNo.setText(mData.get(position).getCarNo());
        viewHolder.tvParkName.setText(mData.get(position).getParkTitle());
        // The earnings value is concatenated into a string, formatted by Utils.changeMoney, and
        // shown after a label.
        viewHolder.tvMoney.setText("预计收入："+ Utils.changeMoney(""+mData.get(position).getEarnings()));

       //核销状态（0：未入场核销 1：未出场核销 大于1：已核销）
        if (mData.get(position).getStatus() == 0){
            // Status 0 and 1 are handled the same way: the action is hidden and tvStatus shows the
            // pending-settlement text in white. They differ only in the tvOrderStatus text.
            viewHolder.tvOrderStatus.setText("未入场核销");
            viewHolder.tvCheck.setVisibility(View.GONE);
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
            viewHolder.tvStatus.setText("待结算");
            viewHolder.tvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        }else if (mData.get(position).getStatus() == 1){
            viewHolder.tvOrderStatus.setText("未出场核销");
            viewHolder.tvCheck.setVisibility(View.GONE);
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
            viewHolder.tvStatus.setText("待结算");
            viewHolder.tvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        }else if (mData.get(position).getStatus() > 1){
            // Any status above 1 counts as verified, so codes 2, 3 and higher all take this
            // branch.
            viewHolder.tvOrderStatus.setText("已核销");
            viewHolder.tvOrderStatus.setTextColor(ContextCompat.getColor(mContext,R.color.c_EFFF45));
            viewHolder.tvOrderStatus.setTextColor(ContextCompat.getColor(mContext,R.color.white_70));

            // With complaintStatus 0, the action button replaces the settlement label. With any
            // other value, the label is shown in c_EFFF45. Status 2 reads as pending and status 3
            // or higher as settled. For example, status 3 with complaintStatus 1 shows tvStatus
            // with the settled text and hides tvCheck.
            if (mData.get(position).getComplaintStatus() == 0){
                viewHolder.tvCheck.setVisibility(View.VISIBLE);
                viewHolder.tvStatus.setVisibility(View.GONE);
            }else {
                viewHolder.tvCheck.setVisibility(View.GONE);
                viewHolder.tvStatus.setVisibility(View.VISIBLE);

                viewHolder.tvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.c_EFFF45));
                if (mData.get(position).getStatus() == 2){
                    viewHolder.tvStatus.setText("待结算");
                }else {
                    viewHolder.tvStatus.setText("已结算");
                }
            }
        }
        //设置停车时间
        if (TextUtils.isEmpty(mData.get(position).getBeginTime())){
            // TextUtils.isEmpty treats both null and "" as missing. With no begin time, only the
            // bare label is shown.
            viewHolder.tvTime.setText("停车时间");

        }else {
            if (TextUtils.isEmpty(mData.get(position).getEndTime())){
                // A begin time with no end time is shown as open-ended, ending in the "-至今"
                // suffix.
                viewHolder.tvTime.setText("停车时间:"+mData.get(position).getBeginTime() + "-至今");
            }else {
                // When both times are present, they are joined by a hyphen after the label.
                viewHolder.tvTime.setText("停车时间"+mData.get(position).getBeginTime()+ "-"+mData.get(position).getEndTime());
            }
        }

        // The tvCheck tap goes to onCheck, separate from the row tap below. Both listeners check
        // for null when tapped, so they pick up a listener even if it is set after binding.
        viewHolder.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null)
                    mListener.onCheck(position);

            }
        });
        //设置item点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Finds all eight child views once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvCarNo, tvParkName, tvOrderStatus, tvTime, tvMoney,tvCheck,tvStatus;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCarNo = itemView.findViewById(R.id.tv_car_no);
            tvParkName = itemView.findViewById(R.id.tv_park_name);
            tvOrderStatus = itemView.findViewById(R.id.tv_order_status);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvCheck = itemView.findViewById(R.id.tv_check);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }

    /**
     * One listener serves both callbacks. Replacing it, or setting it to null, affects both.
     */
    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }


    /**
     * Implementers must handle both the row tap and the tvCheck action.
     */
    public interface onItemClickListener {
        void onItemClick(int position);
        void onCheck(int position);
    }

}
