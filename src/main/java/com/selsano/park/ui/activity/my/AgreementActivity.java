package com.selsano.park.ui.activity.my;

import com.selsano.park.ui.activity.message.WebActivity;

/**
 * Shows one agreement under the "title" extra. The "url" extra is what the article request
 * returned: a page address, or else the article's HTML itself. Otherwise the web page screen.
 */
public class AgreementActivity extends WebActivity {

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void load(String content) {
        if (content != null && (content.startsWith("http://") || content.startsWith("https://"))) {
            webView.loadUrl(content);
        } else {
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }
}
