/*
 * Presents a centred list of nearby car parks as alternatives to a destination that is short of
 * spaces. It sends the user to route planning for the park they pick. The constructor sizes the
 * window and attaches an initial adapter. setData then writes the tip text with the destination
 * name, installs a fresh adapter whose item clicks build the RoutePlanActivity intent, and hands
 * it the list. Outside touches are disabled, so among the dialog's own controls only the close row
 * dismisses it.
 */
package com.selsano.park.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.selsano.park.R;
import com.selsano.park.adapters.RecommendParkAdapter;
import com.selsano.park.entity.RecommendParkBean;
import com.selsano.park.ui.activity.home.RoutePlanActivity;

import java.util.List;

public class RecommendParkDialog extends Dialog {
    /**
     * Looked up with findViewById rather than view binding; only ll_close is bound through
     * ButterKnife.
     */
    RecyclerView rvList;
    TextView tvTips;
    private RecommendParkAdapter recommendParkAdapter;
    Context mContext;
    View view;

    public RecommendParkDialog(Context context) {
        super(context, R.style.dialogstyle);
        mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_recommed_park, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Wrap-content in both directions lets the dialog take the size of its layout instead of
        // the theme's default.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        //Rlv布局
        rvList=view.findViewById(R.id.rv_list);
        tvTips=view.findViewById(R.id.tv_tips);
        recommendParkAdapter = new RecommendParkAdapter(mContext);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(recommendParkAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside no longer cancel the dialog. This is set in onCreate, which runs the
        // first time the dialog is shown.
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * latLng becomes the route's starting point and destinaName is quoted in the tip. For example,
     * a destination "A" yields a tip beginning 您预定的"A". Calling setData again replaces both the
     * adapter and its list.
     */
    public void setData(List<RecommendParkBean.DataDTO> mData, LatLng latLng, String destinaName) {
        rvList = view.findViewById(R.id.rv_list);
        tvTips = view.findViewById(R.id.tv_tips);
        tvTips.setText("您预定的\""+destinaName+"\"当前车位紧张，为您推荐附近车位充足的车场，您可点击选择切换目的地。");
        recommendParkAdapter = new RecommendParkAdapter(mContext);
        recommendParkAdapter.setOnItemClickListener(new RecommendParkAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Reads the tapped item back from the adapter's list by position, so the extras
                // match the row that was tapped. The start is labelled as the current location.
                Intent intent=new Intent(mContext, RoutePlanActivity.class);
                intent.putExtra("startLat",latLng);
                intent.putExtra("startName","当前位置");
                intent.putExtra("endLat",new LatLng(recommendParkAdapter.getmData().get(pos).getLat(),recommendParkAdapter.getmData().get(pos).getLng()));
                intent.putExtra("endName",recommendParkAdapter.getmData().get(pos).getTitle());
                intent.putExtra("parkId",recommendParkAdapter.getmData().get(pos).getId());
                intent.putExtra("source",recommendParkAdapter.getmData().get(pos).getSource());
                mContext.startActivity(intent);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(recommendParkAdapter);
        // The list is handed over after the adapter is attached, so the RecyclerView renders from
        // this new adapter.
        recommendParkAdapter.setmData(mData);
    }

    @OnClick({R.id.ll_close})
    public void Click(View v) {
        switch (v.getId()) {
            case R.id.ll_close:
                dismiss();
                break;
        }
    }
}
