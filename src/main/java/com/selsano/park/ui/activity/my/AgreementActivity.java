package com.selsano.park.ui.activity.my;

import com.selsano.park.ui.activity.message.WebActivity;

/**
 * Shows the agreement page at the "url" extra under the "title" extra. Otherwise the web page screen.
 */
public class AgreementActivity extends WebActivity {

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(getIntent().getStringExtra("title"));
    }
}
