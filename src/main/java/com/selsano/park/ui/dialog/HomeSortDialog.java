/*
 * Dropdown list of sort options, shown below an anchor view and filling the screen beneath it.
 * Choosing a row dismisses the popup and reports the row's text and position through
 * PopupClick.click. Every dismissal restores the activity's background alpha to 1.0 and calls
 * disMiss, so a host that dimmed the screen with setBackgroundAlpha gets it back. Tapping ll_all
 * also closes the popup.
 */
package com.selsano.park.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.park.R;
import com.selsano.park.adapters.HomePopuAdapter;
import com.selsano.park.entity.ParkScreenBean;

import java.util.List;

public class HomeSortDialog extends PopupWindow {

    private Context mContext;
    private PopupClick popupClick;
    private int type;
    public HomeSortDialog(Activity context, List<ParkScreenBean> mData, int type, PopupClick popupClick) {
        super(context);
        mContext = context;
        this.popupClick = popupClick;
        // type is handed to HomePopuAdapter together with the items.
        this.type = type;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sort, null, false);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background means only the layout's own views draw.
        setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.transparent)));
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        HomePopuAdapter homePopuAdapter = new HomePopuAdapter(mContext, mData, type);
        RecyclerView recyclerView = view.findViewById(R.id.rl_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        homePopuAdapter.setOnItemClickLicktener(new HomePopuAdapter.onItemClickLicktener() {
            @Override
            public void onItemClick(int position, String str) {
                // Dismissing runs the dismiss listener below, which restores the background and
                // reports disMiss; the chosen text and position then go to click.
                dismiss();
                if (popupClick != null) {
                    popupClick.click(str, position);
                }
            }
        });
        recyclerView.setAdapter(homePopuAdapter);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The cast holds because the constructor accepts only an Activity.
                HomeSortDialog.setBackgroundAlpha((Activity) mContext, 1.0f);
                if (popupClick != null) {
                    popupClick.disMiss();
                }
            }
        });

        view.findViewById(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public interface PopupClick {
        void click(String name, int sort);

        void disMiss();
    }

    /**
     * popupwindow显示在anchor下方，高度铺满屏幕剩余部分
     */
    public void show(View anchor) {
        // Acts as a toggle: a call while the popup is showing closes it instead of reopening it.
        if (isShowing()) {
            dismiss();
        } else {
            int[] locations = new int[2];
            anchor.getLocationOnScreen(locations);
            int anchorY = locations[1];
            int height = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
            // Example: a display 1920 high with the anchor's top at 300 and the anchor 120 tall
            // gives a popup 1500 high, placed at y 420 just under the anchor. The anchor's
            // position is taken in screen coordinates.
            setHeight(height - anchorY - anchor.getHeight());
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, anchorY + anchor.getHeight());
        }
    }

    /**
     * 背景灰色
     */
    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = bgAlpha;
        // The comparison is exact: only 1.0f clears the dim flag, and any other alpha, even 0.99,
        // keeps dimming on.
        if (bgAlpha == 1.0f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(params);
    }
}
