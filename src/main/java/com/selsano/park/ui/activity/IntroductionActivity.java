/*
 * Decides at start whether the user must accept the agreement before reaching MainActivity.
 * initView reads the saved isAgreen flag: when it is true, it opens MainActivity and finishes this
 * screen. Otherwise it shows an AgreementDialog, whose callbacks open one of two documents in
 * WebActivity, close every activity on cancel, or open MainActivity on confirm. The presenter is
 * an empty one, and the dialog hooks just forward to the base activity's helpers.
 */
package com.selsano.park.ui.activity;

import android.content.Intent;

import com.selsano.park.MainActivity;
import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.base.presenter.IEmptyPresenter;
import com.selsano.park.base.view.IEmptyView;
import com.selsano.park.ui.activity.message.WebActivity;
import com.selsano.park.ui.dialog.AgreementDialog;
import com.selsano.park.utils.ActivityCollectorUtil;
import com.selsano.park.utils.SpUtil;

/**
 * 软件介绍 activity
 */

public class IntroductionActivity extends BaseActivity<IEmptyView, IEmptyPresenter> implements IEmptyView{
    @Override
    protected int createLayout() {
        return R.layout.activity_introduction;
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

    @Override
    protected void initView() {
        super.initView();
        // The default is false, so a missing flag counts as not yet agreed and the dialog is
        // shown.
        if (SpUtil.getBoolean("isAgreen", false)) {
            startActivity(new Intent(IntroductionActivity.this, MainActivity.class));
            // Finishing here removes this screen from the back stack once MainActivity has been
            // started.
            finish();
        } else {
            AgreementDialog agreementDialog = new AgreementDialog(IntroductionActivity.this, new AgreementDialog.Click() {
                @Override
                public void cancel() {
                    // Declining closes every activity the collector tracks, not only this one.
                    ActivityCollectorUtil.finishAllActivity();
                }

                @Override
                public void userClick() {
                    Intent intent = new Intent(IntroductionActivity.this, WebActivity.class);
                    // The two links differ in pageType (3 here, 4 in xieyiClick), which is sent to
                    // WebActivity along with the url.
                    intent.putExtra("pageType", 3);
                    intent.putExtra("url", "http://service.example/#/policy");
                    startActivity(intent);
                }

                @Override
                public void xieyiClick() {
                    Intent intent = new Intent(IntroductionActivity.this, WebActivity.class);
                    intent.putExtra("pageType", 4);
                    intent.putExtra("url", "http://service.example/#/");
                    startActivity(intent);
                }

                @Override
                public void confirm() {
                    startActivity(new Intent(IntroductionActivity.this, MainActivity.class));
                }
            });
            agreementDialog.show();
        }
    }


}
