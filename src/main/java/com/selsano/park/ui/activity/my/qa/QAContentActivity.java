/*
 * Displays one answer. The QATitle extra goes to both the header and the question text view, and
 * the QAContent extra is rendered as HTML in a WebView. Nothing is fetched, so the presenter
 * callbacks are empty and the screen depends only on the extras its callers pass.
 */
package com.selsano.park.ui.activity.my.qa;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.QABean;
import com.selsano.park.entity.QaTypeBean;
import com.selsano.park.presenter.QAP;
import com.selsano.park.view.QAV;

public class QAContentActivity extends BaseActivity<QAV, QAP> implements QAV {
    @BindView(R.id.tv_qa_title)
    TextView tvQaTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.qa_content)
    WebView qaContent;

    @Override
    protected void initView() {
        super.initView();
        String title = getIntent().getStringExtra("QATitle");
        String content = getIntent().getStringExtra("QAContent");
        tvQaTitle.setText(title);
        tvTitle.setText(title);
        // SINGLE_COLUMN lays the HTML out in one column no wider than the view, which suits the
        // hidden scroll bars below.
        qaContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        qaContent.setVerticalScrollBarEnabled(false);
        qaContent.setHorizontalScrollBarEnabled(false);
        qaContent.getSettings().setSupportZoom(true);
        qaContent.getSettings().setBuiltInZoomControls(false);
        qaContent.getSettings().setDisplayZoomControls(true);
        // Images referenced by the HTML may be fetched from the network and shown without further
        // calls.
        qaContent.getSettings().setBlockNetworkImage(false);
        qaContent.getSettings().setLoadsImagesAutomatically(true);//支持自动加载图片
        qaContent.getSettings().setDefaultTextEncodingName("utf-8");
        qaContent.setWebChromeClient(new WebChromeClient());
        // With a null base URL, relative links in the HTML resolve against about:blank; the markup
        // is decoded as UTF-8.
        qaContent.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_qacontent;
    }

    @Override
    protected QAP createPresenter() {
        return new QAP();
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String method) {
        disMissDialog(method);
    }

    @Override
    public void getQAList(QABean value) {

    }

    @Override
    public void getAllQa(QaTypeBean value) {

    }
}
