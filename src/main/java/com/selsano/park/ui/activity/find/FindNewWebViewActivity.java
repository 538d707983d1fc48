/*
 * Shows a web page in a WebView and lets that page drive native screens and payments through a
 * JavaScript bridge named "Android". The start URL and an optional product item come from the
 * launching intent. Each resume reloads that URL, and when a page from the same origin finishes
 * loading, the stored token is passed to the page's getToken function. Bridge calls arrive in
 * H5Click, which forwards them to a callback built in initWebView; that callback opens activities,
 * shows toasts or shows the pay dialog. The chosen pay method goes to the presenter, whose reply
 * comes back in washCommit and is handled according to payType.
 */
package com.selsano.park.ui.activity.find;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.selsano.park.MainActivity;
import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.RechargeMoneyBean;
import com.selsano.park.entity.find.FindNewProductBean;
import com.selsano.park.presenter.FindWVP;
import com.selsano.park.ui.activity.my.CouponActivity;
import com.selsano.park.ui.activity.my.MyOrderActivity;
import com.selsano.park.ui.activity.my.RechargeMoneyActivity;
import com.selsano.park.ui.dialog.ChoosePayMoneyDialog;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.FindWVV;
import com.selsano.park.zxing.android.CaptureActivity;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class FindNewWebViewActivity extends BaseActivity<FindWVV, FindWVP> implements FindWVV {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Start page, read from the "url" extra; it is also the base that isSameOrigin checks loaded
     * pages against.
     */
    private String url;
    /**
     * Pay method code last sent to the presenter (1, 2 or 6); washCommit reads it to decide how to
     * handle the reply.
     */
    private int payType;
    /**
     * Latest order number from the page; it is written from the bridge and read when the user
     * picks a pay method.
     */
    private String orderNo;
    /**
     * Built on the first pay request and reused afterwards; washCommit dismisses it.
     */
    private ChoosePayMoneyDialog choosePayMoneyDialog;
    //微信
    private IWXAPI api;

    private boolean isError = false;
    /**
     * Optional product from the "item" extra; when present, its price sets the amount in the toPay
     * dialog.
     */
    private FindNewProductBean.DataDTO.RecordsDTO item;

    @Override
    protected void initView() {
        super.initView();
        // When the "url" extra is missing this is null, and isSameOrigin then returns false for
        // every page, so the token is never injected.
        url = getIntent().getStringExtra("url");
        item = (FindNewProductBean.DataDTO.RecordsDTO) getIntent().getSerializableExtra("item");
        tvTitle.setVisibility(View.GONE);
        initWebView();
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // Wide viewport together with overview mode lets a page wider than the screen be shown
        // zoomed out to fit.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);

        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        settings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
        settings.setAllowFileAccessFromFileURLs(false);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        settings.setAllowUniversalAccessFromFileURLs(false);
        //开启JavaScript支持
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Registers the bridge under the name "Android", so page scripts call Android.back(...),
        // Android.toPay(...) and so on; only methods marked @JavascriptInterface in H5Click can be
        // reached.
        webView.addJavascriptInterface(new H5Click(new H5Click.H5BackClick() {
            @Override
            public void goBack() {
                finish();
            }

            @Override
            public void goRule() {
                ToastUtil.showShortToastUnder("规则");
            }

            @Override
            public void pay(String orderNo) {
                FindNewWebViewActivity.this.orderNo = orderNo;
                // Bridge methods run on a WebView background thread rather than the main thread,
                // so building and showing the dialog is posted to the UI thread.
                FindNewWebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (choosePayMoneyDialog == null) {
                            // The amount comes from the fixed string "10" passed through
                            // Utils.changeMoney. Because the dialog is created only once, the same
                            // amount and callbacks serve every later order.
                            choosePayMoneyDialog = new ChoosePayMoneyDialog(FindNewWebViewActivity.this, Utils.changeMoney("10"),
                                    new ChoosePayMoneyDialog.PayClick() {
                                        @Override
                                        public void close() {
                                        }

                                        @Override
                                        public void pay(int type) {
                                            Map<String, Object> stringStringMap = new LinkedHashMap<>();
                                            // the dialog is reused, so take the latest order number
                                            stringStringMap.put("orderNo", FindNewWebViewActivity.this.orderNo);
                                            // Dialog types 1 and 2 are sent unchanged as
                                            // payMethod, and type 3 is sent as 6; payType is set
                                            // to match so washCommit can read the reply. Any other
                                            // type sends only the order number and leaves payType
                                            // at its previous value, which is 0 before any choice.
                                            switch (type) {
                                                case 1:
                                                    payType = 1;
                                                    stringStringMap.put("payMethod", 1);
                                                    break;
                                                case 2:
                                                    payType = 2;
                                                    stringStringMap.put("payMethod", 2);
                                                    break;
                                                case 3:
                                                    payType = 6;
                                                    stringStringMap.put("payMethod", 6);
                                                    break;
                                            }
                                            // The presenter's reply is delivered to washCommit.
                                            mPresenter.washCommit(stringStringMap);
                                        }
                                    });
                        }
                        choosePayMoneyDialog.show();
                    }
                });

            }

            @Override
            public void checkCoupon() {
                startActivity(new Intent(FindNewWebViewActivity.this, CouponActivity.class));
            }

            @Override
            public void getCouponRule() {
                ToastUtil.showShortToastUnder("优惠券活动规则");
            }

            @Override
            public void pushWashCarVC() {
                startActivity(new Intent(FindNewWebViewActivity.this, MyOrderActivity.class));
            }

            @Override
            public void pushServiceType(String type) {
                // Integer.parseInt throws NumberFormatException when the type is not numeric, and
                // a value outside 1 to 6 matches no case and does nothing.
                switch (Integer.parseInt(type)) {
                    case 1:
                        startActivity(new Intent(FindNewWebViewActivity.this, RechargeMoneyActivity.class));
                        break;
                    //洗车
                    case 2:
                        // Opens a new instance of this same activity on a fixed page without an
                        // "item" extra, so that instance shows the fixed amount in toPay.
                        Intent intent = new Intent(FindNewWebViewActivity.this, FindNewWebViewActivity.class);
                        intent.putExtra("url", "http://vip.service.example/pages/get-wash-car.html");
                        startActivity(intent);
                        break;
                    //年检
                    case 3:
                        startActivity(new Intent(FindNewWebViewActivity.this, YearCheckActivity.class));
                        break;
                    case 4:
                    case 5:
                    case 6:
                        ToastUtil.showShortToastUnder("暂未开通");
                        break;
                }
            }

            @Override
            public void exchangeService(String s) {
                try {
                    // Expects a JSON object with "id" and "name". If the text is not JSON or
                    // either key is missing, a JSONException is thrown, caught and logged, and no
                    // screen opens.
                    JSONObject jsonObject = new JSONObject(s);
                    String id = jsonObject.getString("id");
                    String name = jsonObject.getString("name");
                    Intent intent = new Intent(FindNewWebViewActivity.this, BuyVideoActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("name", name);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void toPay(String s) {
                ChoosePayMoneyDialog payDialog;
                // With no item from the intent a fixed amount string is shown. Otherwise the
                // item's price is turned into text and converted; for example, a price of 500
                // becomes changeMoney("500").
                if (item == null) {
                    payDialog = new ChoosePayMoneyDialog(FindNewWebViewActivity.this, Utils.changeMoney("199900"), new ChoosePayMoneyDialog.PayClick() {
                        @Override
                        public void close() {

                        }

                        @Override
                        public void pay(int type) {

                        }
                    });
                } else {
                    payDialog = new ChoosePayMoneyDialog(FindNewWebViewActivity.this, Utils.changeMoney(item.getPrice() + ""), new ChoosePayMoneyDialog.PayClick() {
                        @Override
                        public void close() {

                        }

                        @Override
                        public void pay(int type) {

                        }
                    });
                }
                payDialog.show();
            }

            @Override
            public void scanQRcode() {
                // Scanning needs the camera, so the scanner opens only after checkPermissions
                // receives the grant.
                checkPermissions();
            }

            @Override
            public void FindChargingPile() {
                startActivity(new Intent(FindNewWebViewActivity.this, MainActivity.class));
            }

        }), "Android");
        webView.setWebChromeClient(new WebChromeClient() {
            private AtomicBoolean mIsLoadFinish = new AtomicBoolean(false);

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress can report 100 more than once per load, so the token may be injected
                // more than once. The origin check keeps the token away from any page whose host,
                // scheme or port differs from the start URL.
                if (newProgress == 100 && isSameOrigin(view.getUrl())) {
                    // The token is placed inside a JavaScript string literal and passed to the
                    // page's getToken function; an empty string is sent when no token is stored.
                    webView.loadUrl("javascript:getToken('" + SpUtil.getString("token", "") + "')");
                }

            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.toString().trim().startsWith("tel") || url.toString().trim().startsWith("alipays://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else if (url.lastIndexOf(":") < url.lastIndexOf("/") && url.toString().substring(url.toString().lastIndexOf(":") + 1, url.toString().lastIndexOf("/")).equals("808")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else {
                    // Any other URL is loaded in this WebView.
                    webView.loadUrl(url.toString());
                }
                // Returning true tells the WebView the navigation has been handled here, so every
                // link goes through the branches above.
                return true;
            }

        });
    }

    /**
     * Compares scheme and host without regard to case, and the port exactly. Uri.getPort returns
     * -1 when no port is written, so a URL without a port and the same URL with ":443" count as
     * different origins. Returns false when either URL is null or the start URL has no host or
     * scheme.
     */
    private boolean isSameOrigin(String pageUrl) {
        if (pageUrl == null || url == null) {
            return false;
        }
        Uri base = Uri.parse(url);
        Uri page = Uri.parse(pageUrl);
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getPort() == page.getPort();
    }

    private void checkPermissions() {
        // Requests the camera permission through PermissionX. After a denial, a reason dialog
        // offers to ask again; after a permanent denial, a dialog offers to open the app settings.
        // onResult opens CaptureActivity only when every requested permission was granted.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                        String message = "即将申请的权限是程序必须依赖的权限";
                        scope.showRequestReasonDialog(deniedList, message, "去开启", "拒绝");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                        String message = "您需要去应用程序设置当中手动开启权限";
                        scope.showForwardToSettingsDialog(deniedList, message, "去开启", "拒绝");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            startActivity(new Intent(FindNewWebViewActivity.this, CaptureActivity.class));
                        } else {
                            //拒绝权限
                            ToastUtil.showShortToastUnder("您拒绝了相机权限，扫一扫功能会不可用。");
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from any screen the page opened reloads the start
        // URL and resets the page's own navigation.
        webView.loadUrl(url);
    }

    @OnClick(R.id.img_back)
    public void click(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, the back key steps back through it; with no history the
        // key falls through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
    public void dismissDialog(String s) {
        disMissDialog(s);
    }

    /**
     * The field is set up when the activity is constructed on the main thread, so handleMessage
     * runs there and can show toasts. The message's what is not checked; obj is expected to be the
     * map returned by Alipay's payV2.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            Map<String, String> payResult = (Map<String, String>) msg.obj;
            // Only the statuses "9000" and "6001" show a toast; any other status is ignored.
            String resultStatus = payResult.get("resultStatus");
            if (resultStatus.equals("9000")) {
                ToastUtil.showShortToastUnder("支付成功");
            } else if (resultStatus.equals("6001")) {
                ToastUtil.showShortToastUnder("您取消了支付");
            }
        }
    };

    @Override
    public void washCommit(String s) {
        // Expects the dialog built in the pay callback to exist, since this reply answers the
        // request sent from that dialog.
        choosePayMoneyDialog.dismiss();
        // For payType 1 the reply's data is the Alipay order string. payV2 blocks until the user
        // finishes, so it runs on a new thread, and its result map is posted to mHandler.
        if (payType == 1) {
            NoDataBean aliResult = new Gson().fromJson(s, NoDataBean.class);
            if (aliResult.getCode() == 200) {
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(FindNewWebViewActivity.this);
                        Map<String, String> result = alipay.payV2((String) aliResult.getData(), true);

                        Message msg = new Message();
                        msg.what = 1001;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        } else if (payType == 2) {
            // For payType 2 the reply is parsed as RechargeMoneyBean, and the server's fields are
            // copied into a PayReq for the WeChat SDK. sendReq hands the request to the WeChat
            // app, and its outcome does not come back to this method.
            RechargeMoneyBean aliResult = new Gson().fromJson(s, RechargeMoneyBean.class);
            if (aliResult.getCode() == 200) {
                api = WXAPIFactory.createWXAPI(this.getApplication(), "YOUR_WECHAT_APP_ID");
                api.registerApp("YOUR_WECHAT_APP_ID");
                PayReq request = new PayReq();
                request.appId = aliResult.getData().getAppId();
                request.partnerId = aliResult.getData().getPartnerId();
                request.prepayId = aliResult.getData().getPrepayId();
                request.packageValue = aliResult.getData().getPackageValue();
                request.nonceStr = aliResult.getData().getNonceStr();
                request.timeStamp = aliResult.getData().getTimeStamp();
                request.sign = aliResult.getData().getSign();
                api.sendReq(request);
            }
        } else {
            // Any other payType, including 6, needs no outside app: a 200 code shows a toast and
            // closes the screen.
            NoDataBean aliResult = new Gson().fromJson(s, NoDataBean.class);
            if (aliResult.getCode() == 200) {
                ToastUtil.showShortToastUnder("支付成功");
                finish();
            }
        }
    }

    /**
     * The object exposed to page scripts. Each method forwards to the callback and skips the call
     * when no callback is set. Only getWashCarCoupon, pushServiceType, exchangeService and toPay
     * pass their argument on. Several script names differ from the callback names: back calls
     * goBack, washRule calls goRule and getWashCarCoupon calls pay.
     */
    public static class H5Click {
        /**
         * Implemented inside initWebView. These methods are called on the WebView's bridge thread,
         * not the main thread.
         */
        public interface H5BackClick {
            void goBack();

            void goRule();

            void pay(String orderNo);

            void checkCoupon();

            void getCouponRule();

            void pushWashCarVC();

            void pushServiceType(String type);

            void exchangeService(String s);

            void toPay(String s);

            void scanQRcode();

            void FindChargingPile();
        }

        private H5BackClick h5BackClick;

        public H5Click(H5BackClick h5BackClick) {
            this.h5BackClick = h5BackClick;
        }

        @JavascriptInterface
        public void getWashCarCoupon(String orderNo) {
            if (h5BackClick != null) {
                h5BackClick.pay(orderNo);
            }
        }

        @JavascriptInterface
        public void checkCoupon(String s) {
            if (h5BackClick != null) {
                h5BackClick.checkCoupon();
            }
        }

        @JavascriptInterface
        public void getCouponRule(String s) {
            if (h5BackClick != null) {
                h5BackClick.getCouponRule();
            }
        }

        @JavascriptInterface
        public void pushWashCarVC(String s) {
            if (h5BackClick != null) {
                h5BackClick.pushWashCarVC();
            }
        }

        @JavascriptInterface
        public void pushServiceType(String type) {
            if (h5BackClick != null) {
                h5BackClick.pushServiceType(type);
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
        public void toPay(String s) {
            if (h5BackClick != null) {
                h5BackClick.toPay(s);
            }
        }

        @JavascriptInterface
        public void scanQRcode(String s) {
            if (h5BackClick != null) {
                h5BackClick.scanQRcode();
            }
        }

        @JavascriptInterface
        public void FindChargingPile(String s) {
            if (h5BackClick != null) {
                h5BackClick.FindChargingPile();
            }
        }
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_find_new_web_view;
    }
}
