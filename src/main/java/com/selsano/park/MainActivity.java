/*
 * Hosts the main screen's four tabs in one container. showTab creates each tab fragment on first
 * use, caches it in fragments, and swaps it in by hiding the previous one and then showing or
 * adding the new one. Click dispatches by view id, either to showTab or to a camera permission
 * request that opens CaptureActivity when granted. The IEmptyView dialog methods forward to the
 * inherited showAlterDialog and disMissDialog.
 */
package com.selsano.park;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.permissionx.guolindev.PermissionX;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.base.presenter.IEmptyPresenter;
import com.selsano.park.base.view.IEmptyView;
import com.selsano.park.ui.fragment.HomeFragment;
import com.selsano.park.ui.fragment.MessageFragment;
import com.selsano.park.ui.fragment.MyFragment;
import com.selsano.park.ui.fragment.find.FindFragment;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.zxing.android.CaptureActivity;

/**
 * The main screen: the four tabs Home, Find, Message and My, switched with show and hide so each
 * fragment keeps its state and hears onHiddenChanged; the centre button opens the scanner.
 */
public class MainActivity extends BaseActivity<IEmptyView, IEmptyPresenter> implements IEmptyView {

    /**
     * Index i holds the fragment for tab i once created; entries stay null until first shown.
     */
    private final Fragment[] fragments = new Fragment[4];
    /**
     * The fragment now visible, or null before the first showTab.
     */
    private Fragment current;

    @Override
    protected int createLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected IEmptyPresenter createPresenter() {
        return new IEmptyPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        // Home is the tab shown first.
        showTab(0);
    }

    /**
     * Dispatches on the tapped view's id; ids not listed are ignored.
     */
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.rb_home:
                showTab(0);
                break;
            case R.id.rb_find:
                showTab(1);
                break;
            case R.id.rb_message:
                showTab(2);
                break;
            case R.id.rb_my:
                showTab(3);
                break;
            case R.id.img_scan:
                // Camera permission is requested on every scan tap; the scanner opens only when it
                // is granted, otherwise a toast is shown.
                PermissionX.init(this).permissions(Manifest.permission.CAMERA).request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        startActivity(new Intent(MainActivity.this, CaptureActivity.class));
                    } else {
                        ToastUtil.showShortToastUnder("您拒绝了相机权限，扫码功能会不可用。");
                    }
                });
                break;
        }
    }

    private void showTab(int index) {
        if (fragments[index] == null) {
            // Every index other than 0, 1 or 2 yields MyFragment; an index outside 0 to 3 already
            // fails on the array access above.
            fragments[index] = index == 0 ? new HomeFragment() : index == 1 ? new FindFragment()
                    : index == 2 ? new MessageFragment() : new MyFragment();
        }
        Fragment fragment = fragments[index];
        // Tapping the tab already visible changes nothing.
        if (fragment == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        // A fragment added once is only shown again afterwards, so it keeps its views and state.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.main_container, fragment);
        }
        // commitNow runs the transaction at once, so isAdded is already true on the next call;
        // AllowingStateLoss lets it run even after the state has been saved.
        transaction.commitNowAllowingStateLoss();
        current = fragment;
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String msg) {
        disMissDialog(msg);
    }
}
