/*
 * Looks up fourteen views of ApplyManageActivity under a root view and stores thirteen of them in
 * its fields: the map view and its container, four image slots, four text inputs, the address and
 * title labels, and the scroll view. Only the search box, bound below, gets no field. One shared
 * debouncing listener is attached to seven views, so every tap ends in click(View). The four image
 * slots are both fields and click targets, while the search box, back icon and submit label are
 * click targets only. unbind() nulls all thirteen fields, detaches the listener from all seven
 * views, and throws if called again.
 */
package com.selsano.park.ui.activity.my.manage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.selsano.park.R;
import com.selsano.park.widget.MapContainer;

/**
 * Binds the map, the four photo slots, the form fields and the title of ApplyManageActivity, and
 * forwards taps on search, back, submit and the photo slots to click(View).
 */
public class ApplyManageActivity_ViewBinding implements Unbinder {
    private ApplyManageActivity target;

    private View imgAdd1View;
    private View imgAdd2View;
    private View imgAdd3View;
    private View imgAdd4View;
    private View editSearchView;
    private View imgBackView;
    private View tvCommitView;

    public ApplyManageActivity_ViewBinding(ApplyManageActivity target) {
        // The decor view contains the whole window, so all fourteen ids can be found once the
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyManageActivity_ViewBinding(final ApplyManageActivity target, View source) {
        this.target = target;

        View view;
        // A single listener instance serves all seven targets; it holds target, and click(View)
        // has to tell the taps apart by view id.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        };
        // findRequiredViewAsType throws if the view under this id is missing or is not a MapView.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
        target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_par, "field 'mapContainer'", MapContainer.class);
        // For a view that is both field and click target, it is found once untyped and castView
        // then checks its type, so the same object fills the field and carries the listener; the
        // description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.img_add1, "field 'imgAdd1' and method 'click'");
        target.imgAdd1 = Utils.castView(view, R.id.img_add1, "field 'imgAdd1'", ImageView.class);
        imgAdd1View = view;
        view.setOnClickListener(listener);
        view = Utils.findRequiredView(source, R.id.img_add2, "field 'imgAdd2' and method 'click'");
        target.imgAdd2 = Utils.castView(view, R.id.img_add2, "field 'imgAdd2'", ImageView.class);
        imgAdd2View = view;
        view.setOnClickListener(listener);
        view = Utils.findRequiredView(source, R.id.img_add3, "field 'imgAdd3' and method 'click'");
        target.imgAdd3 = Utils.castView(view, R.id.img_add3, "field 'imgAdd3'", ImageView.class);
        imgAdd3View = view;
        view.setOnClickListener(listener);
        view = Utils.findRequiredView(source, R.id.img_add4, "field 'imgAdd4' and method 'click'");
        target.imgAdd4 = Utils.castView(view, R.id.img_add4, "field 'imgAdd4'", ImageView.class);
        imgAdd4View = view;
        view.setOnClickListener(listener);
        target.editParkName = Utils.findRequiredViewAsType(source, R.id.edit_park_name, "field 'editParkName'", EditText.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.editId = Utils.findRequiredViewAsType(source, R.id.edit_id, "field 'editId'", EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The field is scrollView but the id is par; the quoted text is only used in the error
        // raised when the lookup fails.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.par, "field 'scrollView'", ScrollView.class);
        // The search box is bound only as a click target; no field of the activity is filled for
        // it here.
        view = Utils.findRequiredView(source, R.id.edit_search, "method 'click'");
        editSearchView = view;
        view.setOnClickListener(listener);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
        imgBackView = view;
        view.setOnClickListener(listener);
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'click'");
        tvCommitView = view;
        view.setOnClickListener(listener);
    }

    @Override
    public void unbind() {
        ApplyManageActivity target = this.target;
        // target is nulled right after this check, which is what makes a second unbind() fail here
        // instead of later.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMapView = null;
        target.mapContainer = null;
        target.imgAdd1 = null;
        target.imgAdd2 = null;
        target.imgAdd3 = null;
        target.imgAdd4 = null;
        target.editParkName = null;
        target.editName = null;
        target.editPhone = null;
        target.editId = null;
        target.tvAddress = null;
        target.tvTitle = null;
        target.scrollView = null;

        // Each of the seven views must drop the shared listener, since any one still holding it
        // keeps the activity reachable through target.
        imgAdd1View.setOnClickListener(null);
        imgAdd1View = null;
        imgAdd2View.setOnClickListener(null);
        imgAdd2View = null;
        imgAdd3View.setOnClickListener(null);
        imgAdd3View = null;
        imgAdd4View.setOnClickListener(null);
        imgAdd4View = null;
        editSearchView.setOnClickListener(null);
        editSearchView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
