/*
 * Shows a swipeable guide banner and opens the main screen when its last page is tapped. initView
 * builds a list of four string entries and hands it, with a fallback guide image, to
 * BannerIntegerAdapter. It also ties the banner to this activity's lifecycle, adds a circle
 * indicator and installs a click listener that reacts to one page only. The presenter is an empty
 * one, and the dialog callbacks forward to the base activity's helpers.
 */
package com.selsano.park.ui.activity;

import android.content.Intent;

import butterknife.BindView;

import com.selsano.park.MainActivity;
import com.selsano.park.R;
import com.selsano.park.adapters.BannerIntegerAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.base.presenter.IEmptyPresenter;
import com.selsano.park.base.view.IEmptyView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.LinkedList;
import java.util.List;

public class GuidePageActivity extends BaseActivity<IEmptyView, IEmptyPresenter> implements IEmptyView {
    @BindView(R.id.banner)
    Banner banner;

    @Override
    protected void initView() {
        super.initView();
        // The adapter gets one page per entry, so the list size fixes the page count that the
        // click check below depends on.
        List<String> num = new LinkedList<>();
        num.add("2131689522");
        num.add("2131689523");
        num.add("2131689524");
        num.add("2131689525");
        banner.setAdapter(new BannerIntegerAdapter(num, this, R.mipmap.guide1), false)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(this), false).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Positions are zero-based, so 3 is the fourth and last entry; taps on earlier
                // pages do nothing.
                if (position == 3) {
                    startActivity(new Intent(GuidePageActivity.this, MainActivity.class));
                }
            }
        });
    }

    @Override
    protected IEmptyPresenter createPresenter() {
        return new IEmptyPresenter();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_guide_page;
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String tag) {
        disMissDialog(tag);
    }
}
