/*
 * Builds a custom AMap marker info window that shows a count and a total, both in the given
 * typeface. Each getInfoWindow call inflates a fresh view from the stored strings. Because of
 * that, setData changes only what later windows display. getInfoContents returns null, so all of
 * the content comes from getInfoWindow.
 */
package com.selsano.park.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.selsano.park.R;

public class MapInfoWinAdapter implements AMap.ImageInfoWindowAdapter {

    private Context mContext;
    private TextView tvNumber;
    private TextView tvSurplus;
    private Typeface typeface;
    private String number;
    private String allNumber;
    @Override
    public View getInfoWindow(Marker marker) {
        initData(marker);
        return initView();
    }

    public MapInfoWinAdapter(Context context,Typeface typeface,String number,String allNumber){
        this.mContext=context;
        this.typeface=typeface;
        this.number=number;
        this.allNumber=allNumber;
    }


    public void setData(String number,String allNumber){
        this.number=number;
        this.allNumber=allNumber;
        // The view built here is not returned anywhere. Only the new strings carry over, and they
        // take effect the next time getInfoWindow runs.
        initView();
    }

    private void initData(Marker marker){

    }
    private View initView(){
        // Inflating with a null parent means the root layout params in the XML are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_map_infowindow, null);
        tvNumber=view.findViewById(R.id.tv_number);
        tvSurplus=view.findViewById(R.id.tv_surplus);

        tvNumber.setText(number);
        // Example: number "12" and allNumber "40" show as "12" and "/40".
        tvSurplus.setText("/"+allNumber);

        tvNumber.setTypeface(typeface);
        tvSurplus.setTypeface(typeface);

        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public long getInfoWindowUpdateTime() {
        return 0;
    }
}
