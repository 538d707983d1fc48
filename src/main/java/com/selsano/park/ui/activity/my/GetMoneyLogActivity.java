/*
 * Withdrawal-record screen: a ViewPager with four tabs, each holding a MoneyLogFragment created
 * from its tab label. The header shows the amount already withdrawn. initView builds the label
 * list, gives the adapter a factory that maps a page index to its label, attaches the pager to the
 * tab strip and then fetches the total once.
 */
package com.selsano.park.ui.activity.my;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.common.widget.tablayout.SlidingTabLayout;
import com.selsano.park.R;
import com.selsano.park.adapters.OrderTabPagerAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.base.presenter.IEmptyPresenter;
import com.selsano.park.base.view.IEmptyView;
import com.selsano.park.entity.ParkMoneyBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.ui.fragment.MoneyLogFragment;
import com.selsano.park.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class GetMoneyLogActivity extends BaseActivity<IEmptyView, IEmptyPresenter> implements IEmptyView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Gets the page count and labels from the list built in initView, and gets fragments from the
     * listener set there.
     */
    private OrderTabPagerAdapter orderTabPagerAdapter;

    @Override
    protected IEmptyPresenter createPresenter() {
        return new IEmptyPresenter();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_get_money_log;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("提现记录");
        // Label order fixes page order: index 2 always makes a fragment for the third label, both
        // in the factory and in the tab strip.
        List<String> findTag = new LinkedList<>();
        findTag.add("全部");
        findTag.add("已提现");
        findTag.add("提现中");
        findTag.add("提现异常");

        orderTabPagerAdapter = new OrderTabPagerAdapter(getSupportFragmentManager(), findTag.size(), findTag, this);
        orderTabPagerAdapter.setListener(new OrderTabPagerAdapter.TabPagerListener() {
            @Override
            public Fragment getFragment(int i) {
                // The fragment receives the label text itself, so its filtering depends on these
                // exact strings.
                return MoneyLogFragment.newInstance(findTag.get(i));
            }
        });
        viewPager.setAdapter(orderTabPagerAdapter);
        // A separate ArrayList with the same labels in the same order goes to the tab strip, so
        // its titles line up with the pager's pages.
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < findTag.size(); i++) {
            strings.add(findTag.get(i));
        }
        tabLayout.setViewPager(viewPager, strings);
        // Called once per creation, after the views are wired; unlike the withdrawal screen, it is
        // not refreshed on resume.
        getMoney();
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String message) {
        disMissDialog(message);
    }

    @OnClick(R.id.img_back)
    public void click(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    public void getMoney() {
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getMoney()
                .compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<ParkMoneyBean>() {

            @Override
            public void onNext(ParkMoneyBean bean) {
                // Reads getedMonery, the amount already withdrawn, from the same response whose
                // willGetMonery the withdrawal screen shows.
                tvMoney.setText(Utils.changeMoney("" + bean.getData().getGetedMonery()) + "");
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(GetMoneyLogActivity.this, "获取提现金额失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

        });
    }


}
