/*
 * Lists the user's cars, one row each, showing the full plate number plus a badge when isDefault
 * is true. setData supplies the list and rebinds every row; getItemCount treats a missing list as
 * empty. A row tap passes both the position and the car object, read from the list at tap time, to
 * the registered listener.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.common.shape.RoundTextView;
import com.selsano.park.R;
import com.selsano.park.entity.MyCarBean;

import java.util.List;

public class MyCarAdapter extends RecyclerView.Adapter {

    private List<MyCarBean.DataBean> mData;
    private final Context mContext;
    private onItemClickListener mListener;

    public MyCarAdapter(Context context){
        this.mContext=context;
    }

    /**
     * Keeps the caller's reference, and getData returns that same list. Edits made through either
     * show after a notify.
     */
    public void setData(List<MyCarBean.DataBean> data){
        this.mData=data;
        notifyDataSetChanged();
    }

    public List<MyCarBean.DataBean> getData(){
        return mData;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_car, viewGroup,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        ViewHolder viewHoler= (ViewHolder) viewHolder;
        //绑定数据
        viewHoler.tvCarNumber.setText(mData.get(i).getFullNo()+"");
        // Both branches set visibility because recycled holders keep the previous row's badge
        // state.
        if(mData.get(i).isDefault())
            viewHoler.tvCarDef.setVisibility(View.VISIBLE);
        else
            viewHoler.tvCarDef.setVisibility(View.GONE);

        final int position=i;
        viewHoler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener!=null){
                    // The car is looked up at tap time, using the position captured at bind time.
                    mListener.onItemClick(position,mData.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return (mData==null?0:mData.size());
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvCarNumber;
        RoundTextView tvCarDef;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCarNumber=itemView.findViewById(R.id.tv_car_number);
            tvCarDef=itemView.findViewById(R.id.rtv_def);
        }
    }

    public void setOnItemClickListener(MyCarAdapter.onItemClickListener listener){
        this.mListener=listener;
    }

    /**
     * Callback that receives the tapped position and the matching car entry.
     */
    public interface onItemClickListener{
        void onItemClick(int position,MyCarBean.DataBean car);
    }
}
