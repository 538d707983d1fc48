/*
 * Lists two agreements and opens the chosen one. A click on a row remembers which row it was and
 * asks the AgreementP presenter for that agreement by code. getAgreement then starts
 * AgreementActivity with the returned URL and a title picked from the remembered row.
 */
package com.selsano.park.ui.activity.my.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.presenter.AgreementP;
import com.selsano.park.ui.activity.my.AgreementActivity;
import com.selsano.park.view.AgreementV;

public class TreatyActivity extends BaseActivity<AgreementV, AgreementP> implements AgreementV {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Records the last row clicked: 1 for the user row, 2 for the private row, and 0 before any
     * click. getAgreement reads it to choose the title.
     */
    private int agreementPage = 0;

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("相关协议");
    }

    @OnClick({R.id.img_back, R.id.item_user, R.id.item_private})
    public void click(View view){
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case  R.id.item_private:
                // The row is recorded before the request, because the result callback carries no
                // hint of which agreement was asked for.
                agreementPage = 2;
                mPresenter.getAgreement("1005");
                break;
            case R.id.item_user:
                agreementPage = 1;
                mPresenter.getAgreement("1002");
                break;
        }
    }

    @Override
    protected AgreementP createPresenter() {
        return new AgreementP();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_treaty;
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void getAgreement(NoDataBean dataBean) {
        if(dataBean.getCode()==200){
            Intent intent = new Intent(this,AgreementActivity.class);
            // The response data is turned into a string with toString and passed as the url extra.
            intent.putExtra("url",dataBean.getData().toString());
            // Only the value 1 gets the user agreement title; any other value, 2 or the initial 0,
            // gets the other title.
            if(agreementPage == 1){
                intent.putExtra("title","用户协议");
            }else {
                intent.putExtra("title","隐私协议");
            }
            // The screen is left open, so returning from the agreement comes back to this list.
            startActivity(intent);
        }
    }

    @Override
    public void dismissDialog(String s) {
        disMissDialog(s);
    }
}
