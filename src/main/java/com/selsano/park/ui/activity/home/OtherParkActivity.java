/*
 * Shows one parking lot's details and lets the user book a spot there. initView reads the lot's id
 * and coordinates from the launching Intent, registers a launcher for picking a car and asks the
 * presenter for the user's cars. onResume then requests the lot detail, so it is fetched again
 * each time the screen comes back to the front. Presenter results return through the ParkDetailV
 * callbacks: getDetail stores the detail and fills the views, getMyCar preselects the default car,
 * and commitOrder shows a dialog for the booking outcome. The stored detail and carNo are the
 * shared state that the confirm and navigation clicks check before acting.
 */
package com.selsano.park.ui.activity.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.common.utils.ScreenUtil;
import com.selsano.park.R;
import com.selsano.park.adapters.BannerAdapter;
import com.selsano.park.adapters.ParkDetailTagAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.CommitParkBean;
import com.selsano.park.entity.MoneyDetailBean;
import com.selsano.park.entity.MyCarBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.ParkDetailBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.presenter.ParkDetailP;
import com.selsano.park.ui.dialog.ParkErrorDialog;
import com.selsano.park.ui.dialog.ParkPayDialog;
import com.selsano.park.ui.dialog.ParkSuccessDialog;
import com.selsano.park.ui.dialog.TestDialog;
import com.selsano.park.utils.AutoLineFeedLayoutManager;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.ParkDetailV;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * Works as the ParkDetailV of a ParkDetailP. Requests go out through the base class's mPresenter,
 * and results arrive in the overriding callback methods below.
 */
public class OtherParkActivity extends BaseActivity<ParkDetailV, ParkDetailP> implements ParkDetailV {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_park_name)
    TextView rvParkName;
    @BindView(R.id.tv_park_time)
    TextView tvParkTime;
    @BindView(R.id.rv_park_tag)
    RecyclerView rvParkTag;
    @BindView(R.id.tv_park_location)
    TextView tvParkLocation;
    @BindView(R.id.tv_one_park_number)
    TextView tvOneParkNumber;
    @BindView(R.id.tv_one_park_all)
    TextView tvOneParkAll;
    @BindView(R.id.tv_one_park_money)
    TextView tvOneParkMoney;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    /**
     * parkId, lat and lng come from the launching Intent and are sent by net() on every resume. A
     * missing extra leaves its field null.
     */
    private String parkId;
    private String parkNo;
    private String lat;
    private String lng;
    /**
     * Starts empty, so confirming is refused until getMyCar finds a default car or the picker
     * returns one. The picker can also set it to null, which the same emptiness check rejects.
     */
    private String carNo = "";
    private ParkDetailTagAdapter parkDetailTagAdapter;
    private GridSpacingItemDecoration gridSpacingItemDecoration;
    /**
     * Loaded once in initView and applied to the two count views in fullView.
     */
    private Typeface typeface;

    /**
     * Stays null until the first detail response with code 200, and while it is null the
     * navigation and confirm clicks do nothing.
     */
    private ParkDetailBean parkDetailBean;

    @Override
    protected ParkDetailP createPresenter() {
        return new ParkDetailP();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_other_park;
    }

    private TestDialog testDialog;

    @Override
    protected void initView() {
        super.initView();
        // Extras are read once here, and onResume reuses them for every later request.
        parkId = getIntent().getStringExtra("parkId");
        parkNo = getIntent().getStringExtra("parkNo");
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        // The font is read from assets once here rather than on every fullView.
        typeface = Typeface.createFromAsset(getAssets(), "YouSheBiaoTiHei-2.ttf");
        // Registration has to happen before the activity reaches STARTED, which is why it sits in
        // setup and not in click(). The callback ignores the result code: any returned Intent
        // replaces carNo, and a missing extra leaves carNo null.
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getData() != null) {
                    carNo = result.getData().getStringExtra("carNo");
                    tvCarNumber.setText(carNo);
                }
            }
        });
        // Asks for the user's cars so that getMyCar can preselect the default one.
        mPresenter.getMyCar();
        // Created once so fullView can remove this same instance before adding it again.
        gridSpacingItemDecoration = new GridSpacingItemDecoration(4, ScreenUtil.dip2px(this, 8), false);

    }

    /**
     * Sends the lot id and coordinates to the presenter, and the answer arrives in
     * getDetail(ParkDetailBean). Here source is the number 2, whereas the confirm click sends it
     * as the text "2".
     */
    private void net() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", parkId);
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("source", 2);
        mPresenter.getParkDetail(map);
    }


    @OnClick({R.id.img_back, R.id.img_go_park, R.id.rl_choose_car, R.id.tv_confirm, R.id.ll_park_number})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_go_park:
                // Navigation needs the lot's coordinates from the loaded detail, so taps before
                // the first successful response are ignored.
                if (parkDetailBean == null) {
                    break;
                }
                Intent intent = new Intent(this, MapNaviActivity.class);
                intent.putExtra("lat", parkDetailBean.getData().getLat());
                intent.putExtra("lng", parkDetailBean.getData().getLng());
                startActivity(intent);
                break;
            case R.id.rl_choose_car:
                Intent intent1 = new Intent(this, ChooseCarActivity.class);
                // The current plate goes out under "CarNo", while the result callback in initView
                // reads "carNo".
                intent1.putExtra("CarNo", carNo);
                intentActivityResultLauncher.launch(intent1);
                break;
            case R.id.tv_confirm:
                // Both a chosen car and a loaded detail are required. A missing car shows a short
                // toast, and a missing detail returns silently.
                if (TextUtils.isEmpty(carNo)) {
                    ToastUtil.showShortToastUnder("请选择车牌");
                    return;
                }
                if (parkDetailBean == null) {
                    return;
                }
                // The order uses the id from the loaded detail, not the parkId extra, and the
                // outcome arrives in commitOrder(CommitParkBean).
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("carNo", carNo);
                map.put("carportType", 0);
                map.put("parkId", parkDetailBean.getData().getId());
                map.put("payType", new int[0]);
                map.put("source", "2");
                mPresenter.commitOrder(map);
                break;
        }
    }

    private void getDetail() {
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .queryDetail(parkNo)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        if (testDialog == null) {
                            testDialog = new TestDialog(OtherParkActivity.this, Utils.getResponseBody(body));
                            testDialog.getWindow().getAttributes();
                            testDialog.getWindow().setGravity(Gravity.CENTER);
                        } else
                            testDialog.setResult(Utils.getResponseBody(body));
                        testDialog.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        String errorMessage = "";
                        // an HTTP failure shows its error body, anything else an empty text
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            try {
                                errorMessage = httpException.response().errorBody().string();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                                errorMessage = "";
                            }
                        }
                        if (testDialog == null) {
                            testDialog = new TestDialog(OtherParkActivity.this, errorMessage);
                            testDialog.getWindow().getAttributes();
                            testDialog.getWindow().setGravity(Gravity.CENTER);
                        } else
                            testDialog.setResult(errorMessage);
                        testDialog.show();
                    }
                });
    }


    /**
     * Reloads the detail each time the screen returns, for example after the car picker or the
     * map.
     */
    @Override
    protected void onResume() {
        super.onResume();
        net();
    }

    /**
     * Fills every detail view from one response. Because it runs again on each successful refresh,
     * each step replaces content rather than adding to it. bgImg is split on commas: "a.jpg,b.jpg"
     * gives two banner pages and "a.jpg" gives one.
     */
    private void fullView(ParkDetailBean parkDetailBean) {
        List<String> imageList = new LinkedList<>();
        if (parkDetailBean.getData().getBgImg().indexOf(",") > -1) {
            imageList.addAll(Arrays.asList(parkDetailBean.getData().getBgImg().split(",")));
        } else
            imageList.add(parkDetailBean.getData().getBgImg());
        banner.setAdapter(new BannerAdapter(imageList, this, R.mipmap.park_bg))
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this));
        rvParkName.setText(parkDetailBean.getData().getTitle());
        tvParkTime.setText("营业时间：" + parkDetailBean.getData().getBusinessHours());
        // split takes a regex, so the bar is escaped. "A|B|C" yields three tags, while an
        // unescaped "|" would split between every character.
        parkDetailTagAdapter = new ParkDetailTagAdapter(this, parkDetailBean.getData().getTag().split("\\|"));
        AutoLineFeedLayoutManager autoLineFeedLayoutManager = new AutoLineFeedLayoutManager();
        rvParkTag.setLayoutManager(autoLineFeedLayoutManager);
        // Removing before adding keeps the decoration attached once. Without it, every refresh
        // would stack another copy and widen the gaps.
        rvParkTag.removeItemDecoration(gridSpacingItemDecoration);
        rvParkTag.addItemDecoration(gridSpacingItemDecoration);
        rvParkTag.setAdapter(parkDetailTagAdapter);
        tvParkLocation.setText(parkDetailBean.getData().getAddress());

        tvOneParkNumber.setTypeface(typeface);
        tvOneParkAll.setTypeface(typeface);

        // The counts are joined into strings, so 12 free of 40 shows as "12" and "/40".
        tvOneParkNumber.setText("" + parkDetailBean.getData().getLeisurePark());
        tvOneParkAll.setText("/" + parkDetailBean.getData().getTotalPark());
        tvOneParkMoney.setText(parkDetailBean.getData().getPriceDesc());
    }


    /**
     * Forwards the presenter's loading signals to the base class's dialog helpers.
     */
    @Override
    public void showDialog() {
        showAlterDialog();

    }

    @Override
    public void dismissDialog(String msg) {
        disMissDialog(msg);

    }

    @Override
    public void getDetail(ParkDetailBean parkDetailBean) {
        // Only a code 200 response is kept and shown. Any other code leaves the previous detail
        // and views unchanged, so a failed refresh keeps the last good data.
        if (parkDetailBean.getCode() == 200) {
            this.parkDetailBean = parkDetailBean;
            fullView(parkDetailBean);
        }
    }

    private ActivityResultLauncher<Intent> intentActivityResultLauncher;

    @Override
    public void commitOrder(CommitParkBean commitParkBean) {
        // errCode -1 means booked, and the dialog leads to OrderDetailReserveActivity. 0 or 1 means an
        // order is already in progress. 2 means payment is pending, and the dialog leads to
        // OrderDetailActivity. Any other value shows nothing.
        if (commitParkBean.getCode() == 200) {
            if (commitParkBean.getData().getErrCode() == -1) {
                // Confirming opens the reservation screen with the order id and finishes this
                // activity, so going back does not return to the booking page.
                ParkSuccessDialog parkSuccessDialog = new ParkSuccessDialog(OtherParkActivity.this, commitParkBean, new ParkSuccessDialog.ConfirmClick() {
                    @Override
                    public void click() {
                        //预约成功页面
                        Intent intent = new Intent(OtherParkActivity.this, OrderDetailReserveActivity.class);
                        intent.putExtra("orderId", commitParkBean.getData().getOrderId());
                        startActivity(intent);
                        finish();

                    }
                });
                parkSuccessDialog.show();

            } else if (commitParkBean.getData().getErrCode() == 0 || commitParkBean.getData().getErrCode() == 1) {
                ParkErrorDialog parkErrorDialog = new ParkErrorDialog(OtherParkActivity.this, "很抱歉～\n您当前有进行中的订单，暂时无法预定");
                parkErrorDialog.show();

            } else if (commitParkBean.getData().getErrCode() == 2) {
                // Follows the same pattern as the success dialog but leads to the order detail
                // screen, and this dialog receives only the activity and the click action.
                ParkPayDialog parkPayDialog = new ParkPayDialog(this, new ParkPayDialog.ConfirmClick() {
                    @Override
                    public void click() {
                        //待支付页面
                        Intent intent = new Intent(OtherParkActivity.this, OrderDetailActivity.class);
                        intent.putExtra("orderId", commitParkBean.getData().getOrderId());
                        startActivity(intent);
                        finish();
                    }
                });
                parkPayDialog.show();
            }

        }

    }

    @Override
    public void collectResult(NoDataBean noDataBean) {

    }

    @Override
    public void getMoneyDetail(MoneyDetailBean moneyDetailBean) {

    }

    @Override
    public void getMyCar(MyCarBean myCarBean) {
        // Scans every car and sets carNo from each one flagged default, so with several defaults
        // the last one wins and with none carNo keeps its value. A response whose code is not 200
        // changes nothing.
        if (myCarBean.getCode() == 200) {
            for (int i = 0; i < myCarBean.getData().size(); i++) {
                if (myCarBean.getData().get(i).isDefault()) {
                    carNo = myCarBean.getData().get(i).getFullNo();
                    tvCarNumber.setText(carNo);
                }
            }
        }
    }
}
