/*
 * Sets a title from "pageType", enables JavaScript and loads the "url" extra into the web view. No
 * server call is made, so the presenter and view interface are empty ones, and the back image only
 * closes the screen. Subclasses call this initView and then overwrite the title.
 */
package com.selsano.park.ui.activity.message;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.base.presenter.IEmptyPresenter;
import com.selsano.park.base.view.IEmptyView;

/**
 * Shows the page at the "url" extra. "pageType" picks the title: 1 product detail, 3 user
 * agreement, 4 privacy policy; without it the page is the customer-service chat.
 */
public class WebActivity extends BaseActivity<IEmptyView, IEmptyPresenter> implements IEmptyView {
    /**
     * Protected so subclasses can change the title after initView has run.
     */
    @BindView(R.id.tv_title)
    protected TextView tvTitle;
    @BindView(R.id.webView)
    protected WebView webView;

    @Override
    protected void initView() {
        super.initView();
        // A missing extra reads as 0 and falls to the default title, as do 2 and any other
        // unlisted value.
        switch (getIntent().getIntExtra("pageType", 0)) {
            case 1:
                tvTitle.setText("商品详情");
                break;
            case 3:
                tvTitle.setText("用户协议");
                break;
            case 4:
                tvTitle.setText("隐私政策");
                break;
            default:
                tvTitle.setText("在线客服");
                break;
        }
        // Script support is switched on before the load, so the first page already runs with it.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.img_back)
    public void click(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected IEmptyPresenter createPresenter() {
        return new IEmptyPresenter();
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
