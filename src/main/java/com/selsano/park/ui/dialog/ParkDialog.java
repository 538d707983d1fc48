/*
 * Bottom sheet that lists parks and opens an activity for the tapped one. onCreate binds the list,
 * sizes the window and installs an adapter whose click handler picks the target activity from the
 * item's source field and forwards the stored coordinates. setData stores those coordinates and
 * hands the list to the adapter. Tapping the img_down view dismisses the sheet.
 */
package com.selsano.park.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.adapters.DialogParkAdapter;
import com.selsano.park.entity.ParkBean;
import com.selsano.park.ui.activity.home.OtherParkActivity;
import com.selsano.park.ui.activity.home.ParkDetailActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class ParkDialog extends BottomSheetDialog {
    private Context context;

    @BindView(R.id.rv_park_list)
    RecyclerView rvParkList;

    private DialogParkAdapter dialogParkAdapter;

    private Typeface typeface;

    /**
     * Both are written by setData and read by the item-click handler, which sends them as strings.
     */
    private double lat;//纬度
    private double lng;//经度


    public ParkDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = View.inflate(context, R.layout.dialog_park_list, null);
        // Binding against rootView before setContentView gives rvParkList its value for the setup
        // below.
        ButterKnife.bind(this, rootView);
        setContentView(rootView);


        Window window = getWindow();
        // All list setup sits inside this null check, so without a window the list gets no
        // adapter.
        if (window != null) {
            //状态栏由窗口自行绘制背景
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }

            // Height is a fixed 1950 pixels on every screen, and width fills the screen.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1950);


            // The typeface is created once here and shared with the adapter.
            typeface = Typeface.createFromAsset(context.getAssets(), "YouSheBiaoTiHei-2.ttf");

            rvParkList.setLayoutManager(new LinearLayoutManager(context));
            dialogParkAdapter = new DialogParkAdapter(context, typeface);
            dialogParkAdapter.setOnItemClickLicktener(new DialogParkAdapter.onItemClickLicktener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent;

                    // Source 1 opens ParkDetailActivity and any other value opens
                    // OtherParkActivity; position indexes the adapter's current list.
                    if (dialogParkAdapter.getmData().get(position).getSource() == 1) {
                        intent = new Intent(context, ParkDetailActivity.class);
                    } else {
                        intent = new Intent(context, OtherParkActivity.class);
                    }

                    intent.putExtra("parkId", dialogParkAdapter.getmData().get(position).getId());
                    // Coordinates go out as String extras, not doubles, so lat 31.23 becomes
                    // "31.23".
                    intent.putExtra("lat", "" + lat);
                    intent.putExtra("lng", "" + lng);
                    context.startActivity(intent);
                }
            });
            rvParkList.setAdapter(dialogParkAdapter);
        }

    }


    @OnClick({R.id.img_down})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_down:
                dismiss();
                break;
        }
    }

    /**
     * Coordinates are updated first, so clicks after this call use the new values.
     */
    public void setData(List<ParkBean.DataBean.RecordsBean> list, double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
        if (dialogParkAdapter != null) {
            dialogParkAdapter.setmData(list);
        } else {
            dialogParkAdapter = new DialogParkAdapter(context, typeface);
            dialogParkAdapter.setOnItemClickLicktener(new DialogParkAdapter.onItemClickLicktener() {
                @Override
                public void onItemClick(int position) {
                }
            });
            rvParkList.setAdapter(dialogParkAdapter);
        }
    }
}
