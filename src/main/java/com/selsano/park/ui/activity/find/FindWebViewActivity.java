/*
 * Hosts an H5 page in a WebView and lets that page drive native screens and payments. The page
 * address comes from the "url" intent extra and is reloaded on every resume; once a page from the
 * same origin finishes loading, the stored token is pushed into it through a getToken call. Page
 * JavaScript calls the H5Click bridge registered as "Android", whose callbacks open other
 * activities or show the payment dialog. Choosing a method there sends washCommit through the
 * presenter, and the reply returns to washCommit here, which starts Alipay or WeChat or completes
 * a balance payment, using payType and orderNo as the state carried between those steps.
 */
package com.selsano.park.ui.activity.find;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.RechargeMoneyBean;
import com.selsano.park.presenter.FindWVP;
import com.selsano.park.ui.activity.my.CouponActivity;
import com.selsano.park.ui.activity.my.MyOrderActivity;
import com.selsano.park.ui.activity.my.RechargeMoneyActivity;
import com.selsano.park.ui.activity.my.manage.ApplyManageActivity;
import com.selsano.park.ui.dialog.ChoosePayMoneyDialog;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.FindWVV;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class FindWebViewActivity extends BaseActivity<FindWVV, FindWVP> implements FindWVV {

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Start address from the "url" extra; it is also the reference origin when deciding whether to
     * inject the token.
     */
    private String url;
    /**
     * Created on the first pay request and reused, so later requests show the same dialog.
     */
    private ChoosePayMoneyDialog choosePayMoneyDialog;

    /**
     * Set by each pay call from the page and read by the dialog's listener only when a method is
     * chosen, so the latest order number is the one submitted.
     */
    private String orderNo;
    /**
     * Backend pay method of the last choice: 1 Alipay, 2 WeChat, 6 balance; washCommit branches on
     * it.
     */
    private int payType;
    private IWXAPI api;
    private boolean isError = false;

    @Override
    protected void initView() {
        super.initView();

        url = getIntent().getStringExtra("url");

        initWebView();
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // Wide viewport plus overview mode make the page lay out at its viewport width and zoom
        // out to fit the screen.
        settings.setUseWideViewPort(true);//关键点
        settings.setLoadWithOverviewMode(true);//关键点
        settings.setDomStorageEnabled(true);
        //设置字符编码
        settings.setDefaultTextEncodingName("UTF-8");
        //允许webview对文件的操作
        settings.setAllowContentAccess(true);
        // File and content access are on, but scripts loaded from file URLs may not read other
        // files or other origins.
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        settings.setJavaScriptEnabled(true);
        //支持缩放
        settings.setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // The bridge is exposed to page JavaScript as window.Android; its methods are called on a
        // WebView background thread, not the main thread.
        webView.addJavascriptInterface(new H5Click(new H5Click.H5BackClick() {
            @Override
            public void goBack() {
                FindWebViewActivity.this.finish();
            }

            @Override
            public void goRule() {
                //规则
                ToastUtil.showShortToastUnder("规则");
            }

            // Page calls arrive off the main thread, so the order number is stored right away
            // while the dialog work is posted with runOnUiThread.
            @Override
            public void pay(final String no) {
                orderNo = no;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (choosePayMoneyDialog == null){
                             // The dialog is built once with Utils.changeMoney("10") as its amount
                             // and is not rebuilt, so that amount stays the same for every order.
                             choosePayMoneyDialog = new ChoosePayMoneyDialog(FindWebViewActivity.this, Utils.changeMoney("10"), new ChoosePayMoneyDialog.PayClick() {
                                @Override
                                public void pay(int type) {
                                    Map<String, Object> map = new LinkedHashMap<>();
                                    map.put("orderNo", orderNo);
                                    // Maps the dialog's choice to a backend method: for example
                                    // type 3 (balance) sets payType 6 and payMethod 6. An unknown
                                    // type adds no payMethod and leaves payType from the previous
                                    // choice, and the request is still sent.
                                    switch (type) {
                                        case 1:
                                            //支付宝
                                            payType = 1;
                                            map.put("payMethod", 1);
                                            break;
                                        case 2:
                                            //微信
                                            payType = 2;
                                            map.put("payMethod", 2);
                                            break;
                                        case 3:
                                            //余额
                                            payType = 6;
                                            map.put("payMethod", 6);
                                            break;
                                        default:
                                            break;
                                    }
                                    mPresenter.washCommit(map);
                                }
                                @Override
                                public void close() {
                                }
                            });
                        }
                        choosePayMoneyDialog.show();


                    }
                });


            }

            @Override
            public void checkCoupon() {
                //查看优惠券
                Intent intent = new Intent(FindWebViewActivity.this, CouponActivity.class);
                startActivity(intent);
            }

            @Override
            public void getCouponRule() {
                //优惠券活动规则
                ToastUtil.showShortToastUnder("优惠券活动规则");
            }

            @Override
            public void pushWashCarVC() {
                //跳转至洗车
                Intent intent = new Intent(FindWebViewActivity.this, MyOrderActivity.class);
                startActivity(intent);
            }

            @Override
            public void pushServiceType(String s) {

                // Codes: 1 opens recharge, 2 opens this activity again on the valet wash page, 3
                // opens annual inspection, 4 to 6 show a not-yet-open toast, and any other number
                // does nothing. A non-numeric string makes parseInt throw NumberFormatException.
                switch (Integer.parseInt(s)) {
                    case 1:
                        //充值
                        Intent intent = new Intent(FindWebViewActivity.this, RechargeMoneyActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        //代客洗车
                        Intent intent1 = new Intent(FindWebViewActivity.this, FindWebViewActivity.class);
                        intent1.putExtra("url","http://vip.app.example/pages/get-wash-car.html");
                        startActivity(intent1);
                        break;
                    case 3://年审
                        Intent intent2 = new Intent(FindWebViewActivity.this, YearCheckActivity.class);
                        startActivity(intent2);
                        break;
                    case 4:
                    case 5:
                    case 6:
                        ToastUtil.showShortToastUnder("暂未开通");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void exchangeService(String s) {
                // Expects JSON with "id" and "name", such as {"id":"7","name":"x"}; if either key
                // is missing or the text is not JSON, the JSONException is printed and no screen
                // opens.
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    Intent intent = new Intent(FindWebViewActivity.this,BuyVideoActivity.class);
                    intent.putExtra("id",jsonObject.getString("id"));
                    intent.putExtra("name",jsonObject.getString("name"));
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void join() {
                //加入申请
                Intent intent = new Intent(FindWebViewActivity.this, ApplyManageActivity.class);
                startActivity(intent);

            }
        }), "Android");
        webView.setWebChromeClient(new WebChromeClient() {
            private AtomicBoolean mIsLoadFinish = new AtomicBoolean(false);


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // When loading reaches 100 and the current page has the start address's scheme,
                // host and port, the stored token is passed to the page's getToken function.
                if (newProgress == 100 && isSameOrigin(view.getUrl())) {
                    webView.loadUrl("javascript:getToken('" + SpUtil.getString("token", "") + "')");
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            // Returns true for every URL, so the WebView never navigates on its own; each link is
            // either handed to another app or loaded here with loadUrl.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                if (s.toString().trim().startsWith("tel") ||
                        s.toString().trim().startsWith("alipays://")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(s));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    // getPort returns -1 when the URL has no explicit port, so only URLs with port
                    // 808 written in them take the external branch.
                    String port = String.valueOf(Uri.parse(s).getPort());
                    if (port.equals("808")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(s));
                        startActivity(intent);
                    } else {
                        // Other links load in this same WebView, which adds them to its back
                        // history.
                        webView.loadUrl(s.toString());
                    }
                }
                return true;
            }
        });
    }


    private boolean isSameOrigin(String pageUrl) {
        if (pageUrl == null || url == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(url);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }

    /**
     * Reloads the start address on every resume, so returning from a screen the page opened resets
     * it to its first page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        webView.loadUrl(url);
    }

    //拦截返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 这里重写回退按钮的点击事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With history, back steps the WebView back and the key is consumed; with no history
            // the key falls through to super, which closes the activity by default.
            if (webView.canGoBack()) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_find_web_view;
    }

    @Override
    protected FindWVP createPresenter() {
        return new FindWVP();
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String errMessage) {
        disMissDialog(errMessage);
    }

    /**
     * The only washCommit request in this class is sent from the dialog's pay callback, so the
     * dialog exists when the reply arrives; it is dismissed before the reply is handled.
     */
    @Override
    public void washCommit(String data) {
        choosePayMoneyDialog.dismiss();
        if (payType == 1) {
            //支付宝支付
            final NoDataBean aliResult = new Gson().fromJson(data, NoDataBean.class);
            if (aliResult.getCode() == 200) {
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread and the
                // result map is posted to mHandler as message 1001.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(FindWebViewActivity.this);
                        Map<String, String> result = alipay.payV2((String) aliResult.getData(), true);
                        Message msg = new Message();
                        msg.what = 1001;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                new Thread(payRunnable).start();
            }
        } else if (payType == 2) {
            //微信支付
            RechargeMoneyBean rechargeMoneyBean = new Gson().fromJson(data, RechargeMoneyBean.class);
            if (rechargeMoneyBean.getCode() == 200) {
                // A new IWXAPI is created and registered each time a WeChat payment starts, then
                // the response fields are copied one to one into a PayReq; nothing in this class
                // receives the payment result.
                api = WXAPIFactory.createWXAPI(getApplication(), "YOUR_WECHAT_APP_ID");
                api.registerApp("YOUR_WECHAT_APP_ID");
                PayReq request = new PayReq();
                request.appId = rechargeMoneyBean.getData().getAppId();
                request.partnerId = rechargeMoneyBean.getData().getPartnerId();
                request.prepayId = rechargeMoneyBean.getData().getPrepayId();
                request.packageValue = rechargeMoneyBean.getData().getPackageValue();
                request.nonceStr = rechargeMoneyBean.getData().getNonceStr();
                request.timeStamp = rechargeMoneyBean.getData().getTimeStamp();
                request.sign = rechargeMoneyBean.getData().getSign();
                api.sendReq(request);
            }
        } else {
            // Any other payType, including 6 for balance, is treated as a finished payment: code
            // 200 shows a success toast and closes the page, while other codes do nothing.
            NoDataBean noDataBean = new Gson().fromJson(data, NoDataBean.class);
            if (noDataBean.getCode() == 200) {
                ToastUtil.showShortToastUnder("支付成功");
                finish();
            }
        }
    }

    /**
     * Bridge object whose annotated methods page JavaScript can call; each forwards to the
     * H5BackClick callback and does nothing if that callback is null.
     */
    public static class H5Click {
        private H5BackClick h5BackClick;

        public H5Click(H5BackClick h5BackClick) {
            this.h5BackClick = h5BackClick;
        }

        /**
         * The page's coupon call is what opens the payment dialog, and its argument is taken as
         * the order number.
         */
        @JavascriptInterface
        public void getWashCarCoupon(String orderNo) {
            if (h5BackClick != null) {
                h5BackClick.pay(orderNo);
            }
        }

        @JavascriptInterface
        public void checkCoupon(String orderNo) {
            if (h5BackClick != null) {
                h5BackClick.checkCoupon();
            }
        }

        @JavascriptInterface
        public void getCouponRule(String orderNo) {
            if (h5BackClick != null) {
                h5BackClick.getCouponRule();
            }
        }

        @JavascriptInterface
        public void pushWashCarVC(String orderNo) {
            if (h5BackClick != null) {
                h5BackClick.pushWashCarVC();
            }
        }

        /**
         * pushServiceType and exchangeService pass their string through unchanged for the activity
         * to parse.
         */
        @JavascriptInterface
        public void pushServiceType(String s) {
            if (h5BackClick != null) {
                h5BackClick.pushServiceType(s);
            }
        }

        @JavascriptInterface
        public void exchangeService(String s) {
            if (h5BackClick != null) {
                h5BackClick.exchangeService(s);
            }
        }


        @JavascriptInterface
        public void back(String s) {
            if (h5BackClick != null) {
                h5BackClick.goBack();
            }
        }

        @JavascriptInterface
        public void washRule(String s) {
            if (h5BackClick != null) {
                h5BackClick.goRule();
            }
        }

        @JavascriptInterface
        public void join(String s) {
            if (h5BackClick != null) {
                h5BackClick.join();
            }
        }

        /**
         * Actions the page can request; the activity implements them with an anonymous class in
         * initWebView.
         */
        public interface H5BackClick {
            void goBack();

            void goRule();

            void pay(String orderNo);

            void checkCoupon();

            void getCouponRule();

            void pushWashCarVC();

            void pushServiceType(String s);

            void exchangeService(String s);

            void join();
        }
    }

    /**
     * Created with the activity, so it runs on the main thread and can show toasts for the Alipay
     * result; "9000" shows success, "6001" shows a cancel message, and any other status shows
     * nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Map<String, String> map = (Map<String, String>) msg.obj;
            if (map.get("resultStatus").equals("9000")) {
                ToastUtil.showShortToastUnder("支付成功");
            } else if (map.get("resultStatus").equals("6001")) {
                ToastUtil.showShortToastUnder("您取消了支付");
            }
        }
    };
}
