/*
 * Shows a management screen with three tabbed lists and three money amounts. initView builds one
 * list of tab labels. That list gives the pager adapter its page count and labels, gives each
 * page's ParkManageListFragment its argument, and is copied into the SlidingTabLayout titles.
 * initView then starts two separate network requests whose results fill the amount TextViews.
 * Clicks on the bound back, operate and withdraw views all arrive at click(), which switches on
 * the view id. initView reads the bound view fields directly, so they must already be bound when
 * it runs.
 */
package com.selsano.park.ui.activity.my.manage;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.common.utils.ScreenUtil;
import com.selsano.common.widget.tablayout.SlidingTabLayout;
import com.selsano.park.R;
import com.selsano.park.adapters.OrderTabPagerAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.base.presenter.IEmptyPresenter;
import com.selsano.park.base.view.IEmptyView;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.ParkMoneyBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.ui.activity.my.GetMoneyActivity;
import com.selsano.park.ui.dialog.ParkOperateDialog;
import com.selsano.park.ui.fragment.ParkManageListFragment;
import com.selsano.park.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 管理中心
 */
public class ParkManageActivity extends BaseActivity<IEmptyView, IEmptyPresenter> implements IEmptyView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_delete)
    ImageView imgOperate;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_yitixian)
    TextView tvYiTiXian;
    @BindView(R.id.tv_tixian)
    TextView tvTiXian;
    @BindView(R.id.tv_jiesuan)
    TextView tvJieSuan;

    /**
     * Pages for this adapter come from the TabPagerListener set in initView, not from the adapter
     * itself.
     */
    private OrderTabPagerAdapter orderTabPagerAdapter;
    /**
     * Created on the first showPopupWindow call and reused afterwards, so its window position is
     * computed only once.
     */
    private ParkOperateDialog popupWindow;


    @Override
    protected IEmptyPresenter createPresenter() {
        return new IEmptyPresenter();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_park_manage;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("管理中心");
        imgOperate.setVisibility(View.VISIBLE);
        imgOperate.setImageResource(R.mipmap.operate_more);
        // The label order here fixes the page order: label i becomes page i and tab title i.
        List<String> tabs = new LinkedList<>();
        tabs.add("我的停车场");
        tabs.add("审核车场");
        tabs.add("预约订单");
        // tabs.size() is passed as the page count, so adding a label adds a page without other
        // changes.
        orderTabPagerAdapter = new OrderTabPagerAdapter(getSupportFragmentManager(), tabs.size(), tabs, this);
        orderTabPagerAdapter.setListener(new OrderTabPagerAdapter.TabPagerListener() {
            @Override
            public Fragment getFragment(int position) {
                // Each fragment receives its tab label text as its only input, so changing a label
                // string changes what that page is given.
                return ParkManageListFragment.newInstance(tabs.get(position));
            }
        });
        viewPager.setAdapter(orderTabPagerAdapter);
        // The titles are copied in the same order as tabs so that each tab title lines up with its
        // page.
        ArrayList<String> tabTitleList = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            tabTitleList.add(tabs.get(i));
        }
        tabLayout.setViewPager(viewPager, tabTitleList);
        // The two requests are independent and may finish in either order; each one writes only
        // its own TextViews.
        getMoney();
        getMoney1();
    }

    @OnClick({R.id.img_back, R.id.tv_get_money,R.id.img_delete})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // img_delete is the operate icon (field imgOperate), so tapping it opens the operate
            // dialog.
            case R.id.img_delete:
                showPopupWindow();
                break;
            case R.id.tv_get_money:
                startActivity(new Intent(this, GetMoneyActivity.class));
                break;
            default:
                break;

        }
    }

    public void showPopupWindow() {
        // The dialog is built and positioned only once; later taps just show the existing
        // instance.
        if (popupWindow == null) {
            popupWindow = new ParkOperateDialog(this);
            WindowManager.LayoutParams wl = popupWindow.getWindow().getAttributes();
            // Anchors the dialog at the top with a fixed y offset of 150 pixels. x is the screen
            // width minus half the icon width; for example, a 1080-pixel screen and a 96-pixel
            // icon give x = 1080 - 48 = 1032.
            popupWindow.getWindow().setGravity(Gravity.TOP);
            wl.y = 150;
            wl.x = ScreenUtil.getScreenWidth(this) - imgOperate.getWidth() / 2;//距离控件偏移的宽度
            popupWindow.getWindow().setAttributes(wl);
        }
        popupWindow.show();
    }

    /**
     * Fills the two amount views from one response: the willGet amount goes to tvTiXian and the
     * geted amount goes to tvYiTiXian. Each number is turned into a String before
     * Utils.changeMoney formats it.
     */
    public void getMoney() {
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class).getMoney()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<ParkMoneyBean>() {
                               @Override
                               public void onNext(ParkMoneyBean all) {
                                   tvTiXian.setText("" + Utils.changeMoney(all.getData().getWillGetMonery()+""));
                                   tvYiTiXian.setText(""+ Utils.changeMoney(all.getData().getGetedMonery()+""));
                               }

                               // Errors are ignored, so on failure both views keep whatever text
                               // they already had.
                               @Override
                               public void onError(Throwable e) {
                               }


                           }

                );

    }

    /**
     * Fills tvJieSuan from a separate request. The toString() form of the response data is what
     * Utils.changeMoney receives.
     */
    public void getMoney1() {
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class).getMoney1()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                               @Override
                               public void onNext(NoDataBean all) {
                                    tvJieSuan.setText(Utils.changeMoney(all.getData().toString()));
                               }

                               // Errors are ignored here too, leaving tvJieSuan unchanged.
                               @Override
                               public void onError(Throwable e) {
                               }


                           }

                );

    }


    /**
     * Passes the view-interface loading callback to the dialog helper inherited from BaseActivity.
     */
    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String msg) {
        disMissDialog(msg);
    }

}
