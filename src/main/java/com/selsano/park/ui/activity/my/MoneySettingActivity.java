/*
 * Screen for setting the withdrawal account, a name and an account number. initView sets the title
 * and calls getAli(), which fills both fields; a name already on record also locks the name field.
 * Save checks that both fields are filled, then posts them as accountName and accountNumber
 * through saveAli(). The commit button opens the withdrawal screen.
 */
package com.selsano.park.ui.activity.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.base.presenter.IEmptyPresenter;
import com.selsano.park.base.view.IEmptyView;
import com.selsano.park.entity.AliBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class MoneySettingActivity extends BaseActivity<IEmptyView, IEmptyPresenter> implements IEmptyView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_name)
    EditText editName;
    /**
     * Bound to R.id.edit_id and holds the account number sent as accountNumber.
     */
    @BindView(R.id.edit_id)
    EditText editAli;


    @Override
    protected IEmptyPresenter createPresenter() {
        return new IEmptyPresenter();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_money_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("提现账户设置");
        // Loaded after the views are bound, since the response writes straight into editName and
        // editAli.
        getAli();
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String message) {
        disMissDialog(message);
    }

    @OnClick({R.id.img_back, R.id.tv_commit, R.id.tv_save})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_commit:
                // Starts a new withdrawal screen on top of this one without finishing it.
                startActivity(new Intent(MoneySettingActivity.this, GetMoneyActivity.class));
                break;
            case R.id.tv_save:
                // The checks run name first, then number, and each returns at once with a toast,
                // so a request is sent only when both are filled.
                if (TextUtils.isEmpty(editName.getText().toString())) {
                    ToastUtil.showShortToastUnder("请输入支付宝姓名");
                    return;
                }
                if (TextUtils.isEmpty(editAli.getText().toString())) {
                    ToastUtil.showShortToastUnder("请输入支付宝账号");
                    return;
                }
                // Insertion order is kept, so the name comes before the number when
                // Utils.chargeQueryMap gets the map.
                Map<String, Object> rootMap = new LinkedHashMap<>();
                rootMap.put("accountName", editName.getText().toString());
                rootMap.put("accountNumber", editAli.getText().toString());
                saveAli(rootMap);
                break;
            default:
                break;
        }
    }

    public void saveAli(Map<String, Object> params) {
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .addAli(Utils.chargeQueryMap(params))
                .compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<NoDataBean>() {

            @Override
            public void onNext(NoDataBean bean) {
                // A code other than 200 means the account was not stored; the server's message
                // says why.
                if (bean.getCode() == 200) {
                    ToastUtil.showShortToastUnder("已保存");
                } else {
                    ToastUtil.showShortToastUnder(bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToastUnder("保存失败，请重试");
            }

        });
    }

    public void getAli() {
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getAli()
                .compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<AliBean>() {

            @Override
            public void onNext(AliBean bean) {
                // an account name already on record cannot be edited
                if (!TextUtils.isEmpty(bean.getData().getAccountName())) {
                    editName.setText(bean.getData().getAccountName());
                    editName.setEnabled(false);
                    editName.setFocusable(false);
                }
                // The number is written whether or not a name came back, so an earlier entry is
                // always replaced by the server value.
                editAli.setText(bean.getData().getAccountNumber());

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToastUnder("获取账户信息失败，请重试");
            }

        });
    }

}
