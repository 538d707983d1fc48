/*
 * Filter popup with two chip lists: screen options in rl_list and park types in rl_park_type, each
 * backed by its own HomeParkScreenAdapter whose items carry a choose flag. The host fills the
 * lists through setScreen and setPark. Confirm joins each list's chosen values with commas and
 * passes both strings to click_confirm. Reset clears every flag and reports click_reset(""). Both
 * actions close the popup. The chosen flags stay on the adapter items, so reopening the same
 * instance shows the last state.
 */
package com.selsano.park.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.selsano.park.R;
import com.selsano.park.adapters.HomeParkScreenAdapter;
import com.selsano.park.entity.ScreenBean;
import com.selsano.park.utils.AutoLineFeedLayoutManager;

import java.util.List;

public class HomeScreenDialog extends PopupWindow {
    private Context mContext;
    private RecyclerView recyclerView;
    /**
     * Backs rl_list; its chosen values become the first argument of click_confirm.
     */
    private HomeParkScreenAdapter homeParkScreenAdapter;
    /**
     * Backs rl_park_type; its chosen values become the second argument of click_confirm.
     */
    private HomeParkScreenAdapter parkScreenAdapter;
    private PopupClick popupClick;
    private String tag = "";
    private String parkType = "";
    RecyclerView parkList;

    public HomeScreenDialog(Activity context, PopupClick popupClick) {
        super(context);
        mContext = context;
        this.popupClick = popupClick;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_screen, null, false);
        setContentView(view);
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        // The adapters are created here but attached to their lists only in setScreen and setPark.
        homeParkScreenAdapter = new HomeParkScreenAdapter(mContext);
        recyclerView = view.findViewById(R.id.rl_list);
        parkScreenAdapter = new HomeParkScreenAdapter(mContext);
        parkList = view.findViewById(R.id.rl_park_type);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        view.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < homeParkScreenAdapter.getmData().size(); i++) {
                    homeParkScreenAdapter.getmData().get(i).setChoose(false);
                }
                // Passing the same list back makes the adapter redraw the cleared chips.
                homeParkScreenAdapter.setmData(homeParkScreenAdapter.getmData());

                for (int i = 0; i < parkScreenAdapter.getmData().size(); i++) {
                    parkScreenAdapter.getmData().get(i).setChoose(false);
                }
                parkScreenAdapter.setmData(parkScreenAdapter.getmData());

                if (popupClick != null) {
                    // Reports an empty string, the same value confirm sends when nothing is
                    // chosen.
                    popupClick.click_reset("");
                }
                dismiss();
            }
        });

        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuild the selection from scratch on every confirm
                tag = "";
                parkType = "";
                // Example: chosen values "2" and "5" build "2,5,", and the trim below turns it
                // into "2,5". With nothing chosen the string stays "" and is sent as is.
                for (int i = 0; i < homeParkScreenAdapter.getmData().size(); i++) {
                    if (homeParkScreenAdapter.getmData().get(i).isChoose()) {
                        tag += homeParkScreenAdapter.getmData().get(i).getValue() + ",";
                    }
                }
                for (int i = 0; i < parkScreenAdapter.getmData().size(); i++) {
                    if (parkScreenAdapter.getmData().get(i).isChoose()) {
                        parkType += parkScreenAdapter.getmData().get(i).getValue() + ",";
                    }
                }
                if (!tag.equals("")) {
                    // Cuts at the last comma, removing only the trailing separator.
                    tag = tag.substring(0, tag.lastIndexOf(","));
                }
                if (!parkType.equals("")) {
                    parkType = parkType.substring(0, parkType.lastIndexOf(","));
                }
                if (popupClick != null) {
                    popupClick.click_confirm(tag, parkType);
                }
                dismiss();
            }
        });
        // Tapping ll_all closes the popup without applying or resetting; chips toggled meanwhile
        // keep their flags.
        view.findViewById(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Replaces the park-type items and attaches rl_park_type's layout manager and adapter, so call
     * this before the list is shown.
     */
    public void setPark(List<ScreenBean.DataBean> mdata) {
        AutoLineFeedLayoutManager autoLineFeedLayoutManager = new AutoLineFeedLayoutManager();
        parkList.setLayoutManager(autoLineFeedLayoutManager);
        parkList.setAdapter(parkScreenAdapter);
        parkScreenAdapter.setmData(mdata);
    }

    /**
     * Does what setPark does, but for the screen options in rl_list.
     */
    public void setScreen(List<ScreenBean.DataBean> mdata) {
        AutoLineFeedLayoutManager autoLineFeedLayoutManager = new AutoLineFeedLayoutManager();
        recyclerView.setLayoutManager(autoLineFeedLayoutManager);
        recyclerView.setAdapter(homeParkScreenAdapter);
        homeParkScreenAdapter.setmData(mdata);
    }

    /**
     * Acts as a toggle: a call while the popup is showing closes it; otherwise the popup opens at
     * the top centre of the anchor's window.
     */
    public void show(View anchor) {
        if (isShowing()) {
            dismiss();
        } else {
            int[] locations = new int[2];
            anchor.getLocationOnScreen(locations);
            showAtLocation(anchor, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * A value of 1.0 removes FLAG_DIM_BEHIND; any other value adds it. The alpha is written to the
     * window either way.
     */
    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = bgAlpha;
        if (bgAlpha == 1.0f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(params);
    }

    public interface PopupClick {
        void click_confirm(String a, String b);

        void click_reset(String a);
    }
}
