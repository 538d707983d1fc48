/*
 * Lists city entries as one vertical card whose outer corners are rounded, and passes the index of
 * a tapped row to a listener. setData stores the list and refreshes. getItemViewType splits rows
 * into single, first, last and middle roles, and onBindViewHolder draws the matching corners and
 * divider for each role. Only the position is reported, so the listener reads the item from
 * getData.
 */
package com.selsano.park.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsano.common.shape.RoundRelativeLayout;
import com.selsano.park.R;
import com.selsano.park.entity.CityBean;

import java.util.List;

public class SearchCityAdapter extends RecyclerView.Adapter {


    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<CityBean.DataBean.ChildrenBean> data;
    private OnItemClickListener mListener;

    /**
     * The inflater is created once from the constructor's context and reused for every new holder.
     */
    public SearchCityAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public List<CityBean.DataBean.ChildrenBean> getData() {
        return data;
    }

    public void setData(List<CityBean.DataBean.ChildrenBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityHolder(mLayoutInflater.inflate(R.layout.item_city, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        CityHolder mHolder = (CityHolder) holder;
        // The second name view is always hidden and the city text always white, whatever the item.
        mHolder.mCity.setText(data.get(position).getName());
        mHolder.mCity.setTextColor(mContext.getResources().getColor(R.color.white));
        mHolder.tvCityName.setVisibility(View.GONE);
        mHolder.rlPar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onLocationClick(position);
                }
            }
        });
        // With one row, all four corners get radius 6. Otherwise the first row rounds its top
        // corners, the last row rounds its bottom corners and hides its divider, and middle rows
        // keep their inflated look.
        if (data.size() == 1) {
            mHolder.rlPar.getDelegate().setCornerRadius(6);
        } else {
            if (position == 0) {
                mHolder.rlPar.getDelegate().setCornerRadius_TL(6);
                mHolder.rlPar.getDelegate().setCornerRadius_TR(6);
            } else if (position == data.size() - 1) {
                mHolder.rlPar.getDelegate().setCornerRadius_BL(6);
                mHolder.rlPar.getDelegate().setCornerRadius_BR(6);
                mHolder.line.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One view type per row role (single, first, last, middle) means a holder is never reused for
     * a row in a different role. That stops the corners or hidden divider of the first and last
     * rows from appearing on a middle row.
     */
    @Override
    public int getItemViewType(int position) {
        // data is never null here, since RecyclerView only asks for positions below getItemCount,
        // which is zero when data is null. Example with three rows: positions 0, 1 and 2 give
        // types 1, 0 and 2.
        if (data.size() == 1) {
            return 3;
        }
        if (position == 0) {
            return 1;
        }
        return position == data.size() - 1 ? 2 : 0;
    }


    @Override
    public int getItemCount() {
        return null == data ? 0 : data.size();
    }

    class CityHolder extends RecyclerView.ViewHolder {
        private TextView mCity;
        private TextView tvCityName;
        private RoundRelativeLayout rlPar;
        private View line;

        public CityHolder(View itemView) {
            super(itemView);
            mCity = itemView.findViewById(R.id.tv_city);
            tvCityName = itemView.findViewById(R.id.tv_city_name);
            line = itemView.findViewById(R.id.line);
            rlPar = itemView.findViewById(R.id.rl_par);
        }
    }

    public interface OnItemClickListener {
        void onLocationClick(int position);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }


}
