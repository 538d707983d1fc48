/*
 * Shows one parking lot's details and lets the user switch between up to two carport kinds,
 * favourite the lot, share it, navigate there or go on to booking. initView reads the lot id and
 * coordinates from the launching intent, and every onResume resets the selection and asks the
 * presenter for the detail through net(). The presenter answers through the ParkDetailV callbacks:
 * getDetail stores the response in parkDetailBean, and fullView fills the header, tags and carport
 * panel from it. choose and several click cases read that stored bean, so they depend on a
 * successful getDetail having run first.
 */
package com.selsano.park.ui.activity.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.common.shape.RoundLinearLayout;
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
import com.selsano.park.presenter.ParkDetailP;
import com.selsano.park.ui.dialog.ShareDialog;
import com.selsano.park.utils.AutoLineFeedLayoutManager;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;
import com.selsano.park.utils.WechatShare;
import com.selsano.park.view.ParkDetailV;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ParkDetailActivity extends BaseActivity<ParkDetailV, ParkDetailP> implements ParkDetailV {

    /**
     * Last detail response whose code was 200. It is null until the first one arrives, which is
     * why the navigation and confirm clicks return early while it is null.
     */
    private ParkDetailBean parkDetailBean;


    @BindView(R.id.rv_park_tag)
    RecyclerView rvParkTag;

    @BindView(R.id.cb_collect)
    CheckBox cbCollect;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tv_park_name)
    TextView rvParkName;

    @BindView(R.id.tv_park_time)
    TextView tvParkTime;

    @BindView(R.id.tv_park_location)
    TextView tvParkLocation;

    @BindView(R.id.ll_one)
    LinearLayout llOne;

    @BindView(R.id.ll_two)
    RoundLinearLayout llTwo;

    @BindView(R.id.tv_one_park_type)
    TextView tvOneParkType;
    @BindView(R.id.tv_one_park_number)
    TextView tvOneParkNumber;
    @BindView(R.id.tv_one_park_all)
    TextView tvOneParkAll;
    @BindView(R.id.tv_one_park_money)
    TextView tvOneParkMoney;

    @BindView(R.id.rb_left)
    RadioButton rbLeft;
    @BindView(R.id.rb_right)
    RadioButton rbRight;

    @BindView(R.id.tv_two_park_number)
    TextView tvTwoParkNumber;
    @BindView(R.id.tv_two_park_all)
    TextView tvTwoParkAll;
    @BindView(R.id.tv_two_park_money)
    TextView tvTwoParkMoney;
    @BindView(R.id.tv_two_price_lab)
    TextView tvTwoPriceLab;
    @BindView(R.id.tv_two_price_tips)
    TextView tvTwoPriceTips;
    @BindView(R.id.tv_vip_tips)
    TextView tvVipTips;

    private ParkDetailTagAdapter parkDetailTagAdapter;
    /**
     * Lot id and coordinates are copied from the intent extras in initView and sent unchanged with
     * each detail request.
     */
    private String parkId;
    private String lat;
    private String lng;


    /**
     * Loaded once in initView from the app's assets and applied only to the single-carport count
     * views.
     */
    private Typeface typeface;
    /**
     * Carport type code sent as carportType on confirm. It is set by onResume, by a radio click
     * from the chosen carport entry, or by fullView when the lot has exactly one carport.
     */
    private int parkType = 2;
    /**
     * Created on the first share click and reused afterwards.
     */
    private ShareDialog shareDialog;
    @BindView(R.id.tv_park_tips)
    TextView tvParkTips;


    @Override
    protected int createLayout() {
        return R.layout.activity_park_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        parkId = getIntent().getStringExtra("parkId");
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        // Typeface.createFromAsset throws if the asset cannot be loaded, so the font file must
        // ship in the app's assets.
        typeface = Typeface.createFromAsset(getAssets(), "YouSheBiaoTiHei-2.ttf");

    }


    /**
     * Builds the detail request, with source always sent as 1. LinkedHashMap keeps the parameters
     * in insertion order. The answer arrives later through getDetail.
     */
    private void net() {
        Map<String, Object> paramMap = new LinkedHashMap<>();
        paramMap.put("id", parkId);
        paramMap.put("lat", lat);
        paramMap.put("lng", lng);
        paramMap.put("source", 1);
        mPresenter.getParkDetail(paramMap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to 2 and checking the left radio before fetching makes each return to the
        // screen start from the left tab. setChecked does not fire the click listener, so parkType
        // stays 2 until the user taps a radio or fullView finds a single carport.
        parkType = 2;
        rbLeft.setChecked(true);
        net();
    }

    @Override
    protected ParkDetailP createPresenter() {
        return new ParkDetailP();
    }

    @Override
    public void getMyCar(MyCarBean data) {

    }

    @Override
    public void commitOrder(CommitParkBean data) {

    }

    @Override
    public void getMoneyDetail(MoneyDetailBean data) {

    }

    /**
     * One handler for all clickable views, chosen by view id. The binding class forwards each
     * debounced click here.
     */
    @OnClick({R.id.tv_confirm, R.id.ll_share, R.id.cb_collect, R.id.img_go_park, R.id.rb_left, R.id.rb_right, R.id.img_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.cb_collect:
                // Only the lot id is sent. The checkbox keeps its toggled state, and collectResult
                // just toasts the server message on success.
                mPresenter.collectPark(parkId);
                break;
            case R.id.ll_share:
                showShare();
                break;
            case R.id.img_go_park:
                if (parkDetailBean == null) {
                    break;
                }
                Intent intent = new Intent(this, MapNaviActivity.class);
                // Navigation uses the lot's coordinates from the response, not the lat/lng extras
                // this screen was opened with.
                intent.putExtra("lat", parkDetailBean.getData().getLat());
                intent.putExtra("lng", parkDetailBean.getData().getLng());
                startActivity(intent);
                break;
            case R.id.rb_left:
                // Copies the type of carport entry 0 so a later confirm books that kind, then
                // refreshes the two-carport panel for it. These radio cases read the list
                // directly, so they expect the two-carport layout, which is shown only after a
                // loaded response with two entries.
                parkType = parkDetailBean.getData().getCarportList().get(0).getType();
                choose(0);
                break;
            case R.id.rb_right:
                parkType = parkDetailBean.getData().getCarportList().get(1).getType();
                choose(1);
                break;
            case R.id.tv_confirm: {
                if (parkDetailBean == null) {
                    break;
                }
                Intent intent2 = new Intent(this, ConfirmParkActivity.class);
                // The selected type and the whole response are handed to the booking screen.
                intent2.putExtra("carportType", parkType);
                intent2.putExtra("parkBean", parkDetailBean);
                startActivity(intent2);
                break;
            }
        }
    }

    /**
     * Called from getDetail after parkDetailBean has been assigned, so the choose call below can
     * read it.
     */
    private void fullView(ParkDetailBean data) {
        cbCollect.setChecked(data.getData().isCollect());
        List<String> bgImg = new LinkedList<>();
        // A comma-separated bgImg becomes several banner pages; for example "a.jpg,b.jpg" gives
        // two. Without a comma the whole value becomes a single page.
        if (data.getData().getBgImg().indexOf(",") > -1) {
            bgImg.addAll(Arrays.asList(data.getData().getBgImg().split(",")));
        } else {
            bgImg.add(data.getData().getBgImg());
        }
        banner.setAdapter(new BannerAdapter(bgImg, this, R.mipmap.park_bg))
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this));
        rvParkName.setText(data.getData().getTitle());
        tvParkTime.setText("营业时间：" + data.getData().getBusinessHours());
        // The pipe is escaped because split takes a regular expression. A bare "|" would match the
        // empty string and cut between every character.
        parkDetailTagAdapter = new ParkDetailTagAdapter(this, data
                .getData().getTag().split("\\|"));
        AutoLineFeedLayoutManager manager = new AutoLineFeedLayoutManager();
        rvParkTag.setLayoutManager(manager);
        // fullView runs again after every onResume, so the spacing decoration is added only once.
        // Otherwise the gaps would grow with each reload.
        if (rvParkTag.getItemDecorationCount() == 0) {
            rvParkTag.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtil.dip2px(this, 8), false));
        }
        rvParkTag.setAdapter(parkDetailTagAdapter);
        String dis;
        // Distances above 1000 are shown in km and the rest in m, both rounded half-up to one
        // decimal. For example, 1234.0 becomes 1.234 and then "1.2km", 850.37 becomes "850.4m",
        // and exactly 1000.0 stays in metres as "1000.0m".
        if (data.getData().getDistance() > 1000.0) {
            dis = new BigDecimal(data.getData().getDistance() / 1000.0).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "km";
        } else {
            dis = new BigDecimal(data.getData().getDistance()).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "m";
        }
        tvParkLocation.setText(data.getData().getCityTitle() + data.getData().getAreaTitle()
                + data.getData().getAddress() + " | " + dis);


        // Only lists of size one or two change the panel. Any other size leaves both layouts as
        // they were.
        if (data.getData().getCarportList().size() == 1) {
            parkType = data.getData().getCarportList().get(0).getType();
            //显示一个的停车场
            llOne.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.GONE);
            tvOneParkType.setText(setParkType(data.getData().getCarportList().get(0).getType()));
            tvOneParkNumber.setTypeface(typeface);
            tvOneParkAll.setTypeface(typeface);
            // Free and total counts read as "free" followed by "/total"; for example, 12 and 50
            // display as 12/50.
            tvOneParkNumber.setText(data.getData().getCarportList().get(0).getLeisurePark() + "");
            tvOneParkAll.setText("/" + data.getData().getCarportList().get(0).getTotalPark());
            tvOneParkMoney.setText(Utils.changeMoney(data.getData().getCarportList().get(0).getServiceHour() + ""));
        } else if (data.getData().getCarportList().size() == 2) {
            //显示两个停车场
            llOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.VISIBLE);
            rbLeft.setText(setParkType(data.getData().getCarportList().get(0).getType()) + "车位");
            rbRight.setText(setParkType(data.getData().getCarportList().get(1).getType()) + "车位");
            // Fills the two-carport panel for entry 0 but leaves parkType untouched, so it keeps
            // the value set in onResume or by an earlier click.
            choose(0);
        }
    }


    /**
     * Shows carport entry index in the two-carport panel and swaps the price labels and tip text.
     * Indices 0 and 1 get their own texts; any other index only updates the counts and price. It
     * reads parkDetailBean, so it must run after getDetail stores a response.
     */
    private void choose(int index) {
        tvTwoParkNumber.setText(parkDetailBean.getData().getCarportList().get(index).getLeisurePark() + "");
        tvTwoParkAll.setText("/" + parkDetailBean.getData().getCarportList().get(index).getTotalPark());
        tvTwoParkMoney.setText(Utils.changeMoney(parkDetailBean.getData().getCarportList().get(index).getServiceHour() + ""));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getColor(R.color.c_EFFF45));

        if (index == 0) {
            tvTwoPriceLab.setText("费用详情");
            tvTwoPriceTips.setText("车位服务费  ¥");
            // The hourly reference price comes from the lot-level serviceHour, not from the
            // carport entry. The colours come from font tags rendered through Html.fromHtml.
            String html = "<font color='#FFFFFF'>* 停车参考价</font><font color='#EFFF45'>" + Utils.changeMoney(parkDetailBean.getData().getServiceHour() + "") + "</font><font color='#FFFFFF'>/小时（以现场实际收取为准），需另行支付</font>";
            tvVipTips.setText(Html.fromHtml(html));
            tvVipTips.setVisibility(View.VISIBLE);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("您成功预定专属车位后，我们将为您保留并锁定车位");
            // Highlights from character 16 to the end of the sentence.
            stringBuilder.setSpan(colorSpan, 16, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvParkTips.setText(stringBuilder);
        } else if (index == 1) {
            tvTwoPriceLab.setText("参考费用");
            tvTwoPriceTips.setText("停车费  ¥");
            tvVipTips.setVisibility(View.GONE);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("普通车位预定成功后有15分钟车位时间，超时自动取消预约");
            // highlight the "15" minutes
            stringBuilder.setSpan(colorSpan, 10, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvParkTips.setText(stringBuilder);
        }
    }

    /**
     * The dialog and its listener are built only once. Both share targets send the same page and
     * differ only in the last argument, 1 or 0.
     */
    private void showShare() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
            shareDialog.setClickListener(new ShareDialog.ShareClick() {
                @Override
                public void shareWechat() {
                    WechatShare.shareWeb(ParkDetailActivity.this, "www.baidu.com"
                            , "百度", "百度一下，你就知道", "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fa5img.pncdn.cn%2F2021%2F0601%2F1622540371446.png&refer=http%3A%2F%2Fa5img.pncdn.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1652267228&t=c9ca36f75da77a3f5f27e72dd8216778"
                            , 1);
                }

                @Override
                public void sharePYQ() {
                    WechatShare.shareWeb(ParkDetailActivity.this, "www.baidu.com"
                            , "百度", "百度一下，你就知道", "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fa5img.pncdn.cn%2F2021%2F0601%2F1622540371446.png&refer=http%3A%2F%2Fa5img.pncdn.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1652267228&t=c9ca36f75da77a3f5f27e72dd8216778"
                            , 0);
                }
            });
        }
        shareDialog.show();
    }

    /**
     * Presenter hooks for the loading dialog are passed straight to BaseActivity helpers.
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
    public void collectResult(NoDataBean data) {
        // Any code other than 200 is ignored without feedback to the user.
        if (data.getCode() == 200) {
            ToastUtil.showShortToastUnder(data.getMessage());
        }
    }

    @Override
    public void getDetail(ParkDetailBean data) {
        // Responses without code 200 are dropped, so the screen keeps the previous bean and view.
        if (data.getCode() == 200) {
            parkDetailBean = data;
            fullView(data);
        }
    }

    /**
     * Maps carport type codes to the labels used in the panel and radio text. Codes 0, 1 and 2
     * each have a label; any other code gives an empty string.
     */
    private String setParkType(int i) {
        switch (i) {
            case 0:
                return "普通";
            case 1:
                return "充电";
            case 2:
                return "专享";
            default:
                return "";
        }
    }

}
