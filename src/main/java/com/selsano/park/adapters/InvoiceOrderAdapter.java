/*
 * Binds a list of strings to a RecyclerView, one row per string, and writes the string at each
 * position into that row's order-name text view. The adapter keeps the caller's list reference, so
 * changes to that list show only after the caller notifies the adapter. A click callback can be
 * registered through setOnItemClickListener.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.park.R;

import java.util.ArrayList;

/**
 * Shows one row per string in the list.
 */
public class InvoiceOrderAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    /**
     * The size of this list is read in getItemCount with no null check, so the constructor must
     * receive a non-null list.
     */
    private final ArrayList<String> mData;
    private onItemClickListener mListener;
    public InvoiceOrderAdapter(Context mContext, ArrayList<String> data){
        this.mContext=mContext;
        this.mData=data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With attachToRoot false, the parent supplies layout params but the RecyclerView attaches
        // the row itself, as it requires.
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invoice_detail_order, viewGroup,false);

        return new InvoiceOrderHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder is the only place holders are made for this
     * adapter. The click handler is set again on every bind because holders are recycled across
     * positions.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int i) {
        ((InvoiceOrderHolder)viewHolder).tvOrder.setText(mData.get(i));
        // item clicks are not forwarded to the listener
        ((InvoiceOrderHolder)viewHolder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class InvoiceOrderHolder extends RecyclerView.ViewHolder{
        private CheckBox cbBox;
        private TextView tvOrder;
        InvoiceOrderHolder(@NonNull final View itemView) {
            super(itemView);
            cbBox=itemView.findViewById(R.id.cb_choose);
            tvOrder=itemView.findViewById(R.id.tv_order_name);
        }
    }

    public void setOnItemClickListener(InvoiceOrderAdapter.onItemClickListener listener){
        this.mListener=listener;
    }


    /**
     * Callback that receives the adapter position of a tapped row.
     */
    public interface onItemClickListener{
        void onItemClick(int position);
    }
}
