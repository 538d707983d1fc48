package com.selsano.park.ui.activity.my;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.base.presenter.IEmptyPresenter;
import com.selsano.park.base.view.IEmptyView;

/**
 * Shows one agreement under the "title" extra. The "url" extra is what the article request
 * returned: a page address, or else the article's HTML itself. Shares the web page layout.
 */
public class AgreementActivity extends BaseActivity<IEmptyView, IEmptyPresenter> implements IEmptyView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(getIntent().getStringExtra("title"));
        String content = getIntent().getStringExtra("url");
        if (content != null && (content.startsWith("http://") || content.startsWith("https://"))) {
            webView.loadUrl(content);
        } else {
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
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
