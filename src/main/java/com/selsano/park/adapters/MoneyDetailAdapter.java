/*
 * Shows money records in one of two modes chosen by type. Type 1 reads walletData and prefixes
 * amounts with "+"; any other value reads mData and prefixes "-". Both lists hold the same record
 * class, and each row binds the id, the creation time, the amount and a principal-plus-gift
 * breakdown, with every amount formatted by Utils.changeMoney. getItemCount uses the same type
 * switch. setType does not rebind, so set the type first and then call the matching list setter to
 * refresh the rows.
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
import com.selsano.park.entity.WalletRechargeBean;
import com.selsano.park.utils.Utils;

import java.util.List;

public class MoneyDetailAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private onItemClickListener mListener;
    private List<WalletRechargeBean.DataBean.RecordsBean> mData;
    /**
     * Only the list selected by type is ever read, so the other one may stay null.
     */
    private List<WalletRechargeBean.DataBean.RecordsBean> walletData;
    private int type ;//1.钱包充值，其他.订单支付
    public MoneyDetailAdapter(Context mContext){
        this.mContext=mContext;
    }

    public List<WalletRechargeBean.DataBean.RecordsBean> getmData() {
        return mData;
    }

    public void setmData(List<WalletRechargeBean.DataBean.RecordsBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public List<WalletRechargeBean.DataBean.RecordsBean> getWalletData() {
        return walletData;
    }

    /**
     * This notifies even when type is not 1, but in that case the rows are still built from mData.
     */
    public void setWalletData(List<WalletRechargeBean.DataBean.RecordsBean> walletData) {
        this.walletData = walletData;
        notifyDataSetChanged();
    }

    public int getType() {
        return type;
    }

    /**
     * No notify happens here. Changing type while rows are showing takes effect on the next list
     * setter or refresh.
     */
    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_money_detail, viewGroup,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        ViewHolder viewHoler= (ViewHolder) viewHolder;
        //绑定数据
        if(type==1){
            viewHoler.tvOrderNumber.setText("订单号："+walletData.get(i).getId());
            viewHoler.tvPayTime.setText(walletData.get(i).getCreateTime());
            // The amount becomes a String through concatenation with "" before Utils.changeMoney
            // formats it. The result is wrapped as "+", then the amount, then 元.
            viewHoler.tvPayMoney.setText("+"+ Utils.changeMoney(walletData.get(i).getMoney()+"")+"元");
            // The headline amount uses only getMoney. The breakdown shows getMoney as principal
            // and getGiveMoney as the gift part.
            viewHoler.tvRealMoney.setText("（含本金"+Utils.changeMoney(walletData.get(i).getMoney()+"")
                    +"+赠送金"+Utils.changeMoney(walletData.get(i).getGiveMoney()+"")+"）");
        }else{
            viewHoler.tvOrderNumber.setText("订单号："+mData.get(i).getId());
            viewHoler.tvPayTime.setText(mData.get(i).getCreateTime());
            // Same fields as the wallet branch, but read from mData and prefixed with "-".
            viewHoler.tvPayMoney.setText("-"+Utils.changeMoney(mData.get(i).getMoney()+"")+"元");
            viewHoler.tvRealMoney.setText("（含本金"+Utils.changeMoney(mData.get(i).getMoney()+"")
                    +"+赠送金"+Utils.changeMoney(mData.get(i).getGiveMoney()+"")+"）");
        }

        // A final copy of the bind-time position for the anonymous listener.
        final int position=i;
        viewHoler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener!=null){
                    mListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // This mirrors the branch in onBindViewHolder, so the count always comes from the same
        // list that binding indexes. A null list counts as empty.
        if(type==1)
            return (walletData==null?0:walletData.size());
        else
            return (mData==null?0:mData.size());
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvOrderNumber,tvPayTime,tvPayMoney,tvRealMoney;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOrderNumber=itemView.findViewById(R.id.item_order_number);
            tvPayTime=itemView.findViewById(R.id.item_pay_time);
            tvPayMoney = itemView.findViewById(R.id.tv_money_number);
            tvRealMoney=itemView.findViewById(R.id.tv_detail);

        }
    }

    public void setOnItemClickListener(MoneyDetailAdapter.onItemClickListener listener){
        this.mListener=listener;
    }

    /**
     * Callback that receives only the position; the caller looks up the record in whichever list
     * type selects.
     */
    public interface onItemClickListener{
        void onItemClick(int position);
    }
}
