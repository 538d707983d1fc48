/*
 * Lets the user pick a card top-up product from a three-column grid, enter a card number and pay.
 * initView loads the products through getList into CardAdapter, and selecting an item stores its
 * productNo and shows its formatted price. Tapping buy checks both inputs, then opens
 * ChoosePayMoneyDialog. The dialog's choice is mapped into payType before commit posts account,
 * payMethod and productNo. Both network calls go straight through HttpUtils and ApiService; the
 * presenter here is an empty one.
 */
package com.selsano.park.ui.activity.find;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.adapters.CardAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.base.presenter.IEmptyPresenter;
import com.selsano.park.base.view.IEmptyView;
import com.selsano.park.entity.CardBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.ui.dialog.ChoosePayMoneyDialog;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.HttpException;

public class BuyCardActivity extends BaseActivity<IEmptyView, IEmptyPresenter> implements IEmptyView {
    @BindView(R.id.edit_card_no)
    EditText editCardNo;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * productNo stays null until an item is tapped, and the buy check relies on that to require a
     * selection.
     */
    private CardAdapter cardAdapter;
    private String productNo;
    /**
     * Holds the payMethod value sent to the server, not the dialog's code; it stays 0 until the
     * dialog reports a choice.
     */
    private int payType;

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("油卡充值");
        cardAdapter = new CardAdapter(this);
        cardAdapter.setOnItemClickListener(new CardAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int posiotn) {
                // The position indexes the adapter's current data list, which is the last record
                // list set by getList.
                productNo = cardAdapter.getmData().get(posiotn).getProductNo();
                // The price is joined to an empty string because changeMoney takes a String; the
                // shown text is later passed to the pay dialog as the amount.
                tvMoney.setText(Utils.changeMoney("" + cardAdapter.getmData().get(posiotn).getOfficialPrice()));
            }
        });
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        rvList.setAdapter(cardAdapter);
        // Fired once per initView; the grid fills only when onNext delivers the records, so
        // nothing can be selected before then.
        getList();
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
    public void dismissDialog(String tag) {
        disMissDialog(tag);
    }

    @OnClick({R.id.img_back, R.id.tv_buy})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_buy:
                // The card number is checked before the product, so an empty form reports the
                // missing number first.
                if (TextUtils.isEmpty(editCardNo.getText().toString())) {
                    ToastUtil.showShortToastUnder("请输入油卡卡号");
                    return;
                }
                if (TextUtils.isEmpty(productNo)) {
                    ToastUtil.showShortToastUnder("请选择充值金额");
                    return;
                }
                // A new dialog is built on every buy tap, so it always shows the amount currently
                // displayed.
                ChoosePayMoneyDialog moneyDialog = new ChoosePayMoneyDialog(this, tvMoney.getText().toString(), new ChoosePayMoneyDialog.PayClick() {
                    @Override
                    public void pay(int payTypeCode) {
                        // Codes 1, 2 and 3 map to payMethod 1, 2 and 6; for example a choice of 3
                        // sends 6. Any other code leaves payType as it was, and commit still runs.
                        switch (payTypeCode) {
                            case 1:
                                payType = 1;
                                break;
                            case 2:
                                payType = 2;
                                break;
                            case 3:
                                payType = 6;
                                break;
                        }
                        commit();
                    }

                    @Override
                    public void close() {
                    }
                });
                moneyDialog.show();
                break;
        }
    }

    private void commit() {
        // LinkedHashMap keeps insertion order, so chargeQueryMap receives account, payMethod and
        // productNo in that order.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("account", editCardNo.getText().toString());
        map.put("payMethod", payType);
        map.put("productNo", productNo);
        HttpUtils.getInstance().getApiserver("https://api.test.sample.example/", ApiService.class)
                .cardSubmit(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean entity) {
                        ToastUtil.showShortToastUnder("支付成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // only HTTP errors carry a server message to show
                        if (!(e instanceof HttpException)) {
                            ToastUtil.showShortToastUnder("网络异常，请稍后查看支付结果");
                            return;
                        }
                        try {
                            HttpException httpException = (HttpException) e;
                            // Only a 501 body is parsed as NoDataBean to show its message; other
                            // HTTP codes show nothing.
                            if (httpException.code() == 501) {
                                ToastUtil.showShortToastUnder(new Gson().fromJson(httpException.response().errorBody().string(), NoDataBean.class).getMessage());
                            }
                        } catch (
                                IOException | RuntimeException e1) {
                            // A failure reading the error body is only printed, and no message
                            // reaches the user.
                            e1.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Requests type 1 products in ascending order; the response's records replace the adapter
     * data.
     */
    public void getList() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("type", "1");
        map.put("order", "asc");
        HttpUtils.getInstance().getApiserver("https://api.test.sample.example/", ApiService.class).getProduct(map).
                compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<CardBean>() {
            @Override
            public void onNext(CardBean cardBean) {
                cardAdapter.setmData(cardBean.getData().getRecords());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToastUnder("获取充值金额失败");
            }
        });
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_buy_card;
    }
}
