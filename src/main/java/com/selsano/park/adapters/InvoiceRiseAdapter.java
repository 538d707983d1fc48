/*
 * Shows invoice-header entries, each with the buyer name and a second line that is either a fixed
 * personal-header label or the tax number, depending on type. Entries with status 1 get a default
 * badge. When pageType is not -1, the list also works as a single choice. A tap clears isChoose on
 * every entry, sets it on the tapped one and rebinds all rows. The registered listener then gets
 * the position. setType triggers no rebind, so call it before setmData to affect the rows shown.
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

import com.selsano.park.R;
import com.selsano.park.entity.InvoiceHeadBean;

import java.util.List;

public class InvoiceRiseAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<InvoiceHeadBean.DataBean> mData;
    private onItemClickListener mListener;
    /**
     * Only 0 is tested; any other value binds the tax-number line.
     */
    private int type; //发票抬头类型 0. 个人 1.企业
    /**
     * Any value other than -1 also makes a tap move the selection.
     */
    private int pageType; //-1 时不显示选择状态
    private InvoiceHeadBean.DataBean current ;

    public InvoiceRiseAdapter(Context mContext,int pageType) {
        this.mContext = mContext;
        this.pageType=pageType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<InvoiceHeadBean.DataBean> getmData() {
        return mData;
    }

    /**
     * Stores the caller's list reference and rebinds every row. Taps later write the choose flags
     * straight into the caller's entries.
     */
    public void setmData(List<InvoiceHeadBean.DataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invoice_rise, viewGroup,false);

        return new RiseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        RiseViewHolder viewHoler= (RiseViewHolder) viewHolder;
        // Both badge views follow status here. When selection is shown, the isChoose branch below
        // overrides tvDefView visibility.
        if(mData.get(i).getStatus()==1){
            viewHoler.tvDef.setVisibility(View.VISIBLE);
            viewHoler.tvDefView.setVisibility(View.VISIBLE);
        }else{
            viewHoler.tvDef.setVisibility(View.GONE);
            viewHoler.tvDefView.setVisibility(View.GONE);
        }
        viewHoler.tvHeadName.setText(mData.get(i).getBuyerName());
        if(type==0){
            viewHoler.tvHeadNo.setText("个人/非企业抬头");
        }else{
            viewHoler.tvHeadNo.setText("税号："+mData.get(i).getBuyerTaxNum());
        }
        // Visibility is set on every branch because a recycled holder keeps whatever state its
        // previous row left.
        if(pageType!=-1){
            viewHoler.imgChoose.setVisibility(View.VISIBLE);
            if(mData.get(i).isChoose()){
                viewHoler.imgChoose.setImageResource(R.mipmap.invoice_choose);
                viewHoler.tvDefView.setVisibility(View.VISIBLE);
            }else{
                viewHoler.imgChoose.setImageResource(R.mipmap.invoice_unchoose);
                viewHoler.tvDefView.setVisibility(View.GONE);
            }
        }

        // A final copy of the bind-time position for the anonymous listener. It stays current
        // because every selection change rebinds all rows.
        final int position=i;
        viewHoler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(pageType!=-1){
                   // Example: with three entries and row 2 tapped, entries 0 and 1 become false
                   // and entry 2 becomes true, leaving exactly one chosen. notifyDataSetChanged
                   // then redraws every choose image.
                   for(int i=0;i<mData.size();i++){
                       mData.get(i).setChoose(false);
                   }
                   mData.get(position).setChoose(true);
                   notifyDataSetChanged();
                }
                // The listener runs after the flags are updated, so it sees the new selection.
                // With pageType -1, calling the listener is the only effect of a tap.
                if(mListener!=null){
                    mListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Treating a null list as empty lets the adapter be attached before setmData supplies
        // data.
        return mData==null?0:mData.size();
    }

    class RiseViewHolder extends RecyclerView.ViewHolder{

        TextView tvDefView,tvDef;
        TextView tvHeadName,tvHeadNo;
        ImageView imgEdit,imgChoose;

        RiseViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDefView=itemView.findViewById(R.id.tv_def_view);
            tvDef=itemView.findViewById(R.id.tv_def);
            tvHeadName=itemView.findViewById(R.id.tv_head_name);
            tvHeadNo=itemView.findViewById(R.id.tv_head_no);
            imgEdit=itemView.findViewById(R.id.img_edit);
            imgChoose=itemView.findViewById(R.id.img_choose);
        }
    }

    public void setOnItemClickListener(InvoiceRiseAdapter.onItemClickListener listener){
        this.mListener=listener;
    }

    public interface onItemClickListener{
        void onItemClick(int position);
    }
}
