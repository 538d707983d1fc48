/*
 * Feeds a RecyclerView city picker in which row 0 is a header for the current city and the
 * remaining rows are selectable cities. setData puts the header into the given list and refreshes.
 * getItemViewType then gives the header type -1 and each city a role by its position,
 * onCreateViewHolder inflates a header or a city layout from that type, and onBindViewHolder
 * rounds the first and last city rows. Clicks go to one OnItemClickListener: onCity for the
 * header, or onLocationClick with the position for a city. scrollToSection needs
 * setLinearLayoutManager to have been called first.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.common.shape.RoundRelativeLayout;
import com.selsano.park.R;
import com.selsano.park.entity.CityBean;

import java.util.LinkedList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list so getItemCount and scrollToSection work before setData is called;
     * setData replaces it with the caller's list.
     */
    private List<CityBean.DataBean.ChildrenBean> data = new LinkedList<>();

    private Context mContext;
    private OnItemClickListener mListener;
    private LayoutInflater mLayoutInflater;
    /**
     * Used only by scrollToSection; while it is null, scrolling does nothing.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * The header entry that setData inserts at index 0.
     */
    private CityBean.DataBean.ChildrenBean currentCity;

    public CityAdapter(Context mContext, CityBean.DataBean.ChildrenBean currentCity) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.currentCity = currentCity;
    }

    public List<CityBean.DataBean.ChildrenBean> getData() {
        return data;
    }

    public void setData(List<CityBean.DataBean.ChildrenBean> data) {
        // The caller's list is kept and changed in place rather than copied, so the caller also
        // sees the header at index 0; passing the same list again inserts the header a second
        // time.
        this.data = data;
        data.add(0,currentCity);
        this.notifyDataSetChanged();
    }

    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    public void setLinearLayoutManager(LinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the header type -1 is singled out; the role types 0 to 3 from getItemViewType all
        // inflate the same city layout.
        if (viewType == -1){
            return new CurrentCityHolder(mLayoutInflater.inflate(R.layout.item_current_city, parent,false));
        }else
            return new CityHolder(mLayoutInflater.inflate(R.layout.item_city, parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CityHolder){
            CityHolder cityHolder = (CityHolder) holder;
            cityHolder.mCity.setText(data.get(position).getName());
            cityHolder.mCity.setTextColor(mContext.getResources().getColor(R.color.white));
            cityHolder.tvCityName.setVisibility(View.GONE);
            // Size 2 means the header plus a single city, so that one row is rounded on all four
            // corners. With 5 entries, position 1 gets the top corners, position 4 gets the bottom
            // corners and loses its divider line, and positions 2 and 3 keep square corners.
            if (data.size() == 2) {
                cityHolder.rlPar.getDelegate().setCornerRadius(6);
            } else {
                if (position == 1){
                    cityHolder.rlPar.getDelegate().setCornerRadius_TL(6);
                    cityHolder.rlPar.getDelegate().setCornerRadius_TR(6);
                }else if (position == data.size() -1){
                    cityHolder.rlPar.getDelegate().setCornerRadius_BL(6);
                    cityHolder.rlPar.getDelegate().setCornerRadius_BR(6);
                    cityHolder.line.setVisibility(View.GONE);
                }
            }
            // A new listener is made on each bind and reports the position captured at bind time;
            // mListener is checked on each click, so a listener set after binding still gets the
            // click.
            cityHolder.rlPar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onLocationClick(position);
                    }
                }
            });
        }else {
            CurrentCityHolder currentCityHolder = (CurrentCityHolder)holder;
            // The header always shows entry 0, which setData made the current city.
            currentCityHolder.tvName.setText(data.get(0).getName());
            currentCityHolder.rlCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onCity();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void scrollToSection(String section) {
        if (data == null || data.isEmpty()) {
            return;
        }

        if (TextUtils.isEmpty(section)) {
            return;
        }

        // The search starts at index 0, so the current-city header is compared too.
        int n = data.size();
        for (int i = 0; i < n; i++) {

            // Only the first character of each section is compared. For example, a section
            // starting with "B" matches the first entry whose section also starts with "B", and
            // that row is scrolled to the top with offset 0.
            if (TextUtils.equals(section.substring(0, 1), data.get(i).getSection().substring(0, 1))) {
                // Without a layout manager, the loop runs to the end and never scrolls, so the
                // call has no effect.
                if (linearLayoutManager != null) {
                    linearLayoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        }
    }

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    public void setOnItemClickListener(OnItemClickListener mListener){
        this.mListener = mListener;
    }

    public interface OnItemClickListener{
        void onLocationClick(int position);

        void onCity();
    }

    @Override
    public int getItemViewType(int position) {
        // Every non-header row gets the type of its role (lone, first, last, middle). A holder is
        // therefore only reused in the same role, and the corner and divider changes made in
        // onBindViewHolder stay with that role.
        if (position == 0) {
            return -1;
        }
        if (data.size() == 2) {
            return 3;
        }
        if (position == 1) {
            return 1;
        }
        return position == data.size() - 1 ? 2 : 0;
    }

    class CurrentCityHolder extends RecyclerView.ViewHolder{

        private RoundRelativeLayout rlCity;
        private TextView tvName;

        public CurrentCityHolder(View itemView) {
            super(itemView);
            rlCity = itemView.findViewById(R.id.rl_city);
            tvName = itemView.findViewById(R.id.tv_city_name);
        }
    }

    /**
     * Holds the city text, a divider line, the rounded container that takes the clicks, and a
     * second name view that binding hides.
     */
    class CityHolder extends RecyclerView.ViewHolder{

        private TextView mCity;
        private View line;
        private RoundRelativeLayout rlPar;
        private TextView tvCityName;

        public CityHolder(View itemView) {
            super(itemView);
            mCity = itemView.findViewById(R.id.tv_city);
            tvCityName = itemView.findViewById(R.id.tv_city_name);
            line = itemView.findViewById(R.id.line);
            rlPar = itemView.findViewById(R.id.rl_par);
        }
    }

}
