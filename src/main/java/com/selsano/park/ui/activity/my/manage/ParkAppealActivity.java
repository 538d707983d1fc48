/*
 * Lets the user appeal a parking order: it shows the order passed in the intent extra "item", lets
 * the user correct the entry and exit times with an hour/minute popup, and collects up to three
 * images. Each confirmed time correction replaces beginTime or endTime and at once asks the server
 * to recompute the amounts through getMoney. On commit, every selected image is uploaded as its
 * own request. Each successful response appends a server path to imgPath, and when imgPath is as
 * long as the adapter's list, updateOrder sends the times, paths and order id and closes the
 * screen on code 200.
 */
package com.selsano.park.ui.activity.my.manage;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.selsano.common.utils.ScreenUtil;
import com.selsano.park.R;
import com.selsano.park.adapters.ChooseTimeAdapter;
import com.selsano.park.adapters.ImageAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.base.presenter.IEmptyPresenter;
import com.selsano.park.base.view.IEmptyView;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.ReserveListBean;
import com.selsano.park.entity.UpLoadFileBean;
import com.selsano.park.entity.UpdateMoneyBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.utils.DateUtils;
import com.selsano.park.utils.FullyGridLayoutManager;
import com.selsano.park.utils.GlideEngine;
import com.selsano.park.utils.ImageCompressEngine;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 停车场申诉
 */
public class ParkAppealActivity extends BaseActivity<IEmptyView, IEmptyPresenter> implements IEmptyView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_img_list)
    RecyclerView rvImgList;
    @BindView(R.id.tv_img_number)
    TextView tvImgNumber;
    @BindView(R.id.tv_in_old_time)
    TextView tvInOldTime;
    @BindView(R.id.tv_out_old_time)
    TextView tvOutOldTime;
    @BindView(R.id.tv_in_time)
    TextView tvInTime;
    @BindView(R.id.tv_out_time)
    TextView tvOutTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R.id.tv_park_name)
    TextView tvParkName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_update_money)
    TextView tvUpdateMoney;
    @BindView(R.id.tv_get_money)
    TextView tvGetMoney;


    /**
     * Holds the selected LocalMedia items; its list size is both the number of uploads on commit
     * and the count imgPath must reach before updateOrder runs.
     */
    private ImageAdapter imageAdapter;
    //弹窗
    private PopupWindow popupWindow;

    // 选择时间
    private TextView tvConfirm;
    /**
     * Despite the names, beginWheelview picks the hour and endWheelview the minute; both are
     * replaced each time createHourPopu builds a new popup.
     */
    private WheelView beginWheelview;
    private WheelView endWheelview;
    private ImageView tvCancel;


    /**
     * Read from the intent in initView; if the "item" extra is absent, the first getter call there
     * throws NullPointerException.
     */
    private ReserveListBean.DataDTO.RecordsDTO item;


    /**
     * Starts as the order's own begin time, is overwritten by a confirmed correction, and is sent
     * by both getMoney and updateOrder.
     */
    private String beginTime;
    private String endTime = "";

    /**
     * Set in click before the popup opens, so the confirm handler knows whether to write beginTime
     * or endTime.
     */
    private boolean isBegin = false;

    /**
     * Filled in initView with "00".."23"; wheel positions index straight into this list.
     */
    private List<String> hour = new ArrayList<>();
    /**
     * Filled with "00".."59" for the minute wheel.
     */
    private List<String> minute = new ArrayList<>();

    /**
     * Server paths of uploaded images, in the order the responses arrive rather than the order of
     * selection.
     */
    private List<String> imgPath = new LinkedList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because it uses the bound rvImgList.
        initList(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("申诉");
        item = (ReserveListBean.DataDTO.RecordsDTO) getIntent().getSerializableExtra("item");
        tvName.setText(item.getUserName());
        tvCarNo.setText(item.getCarNo());
        tvParkName.setText(item.getParkTitle());
        // The earnings value is turned into a string before Utils.changeMoney formats it;
        // tvGetMoney below starts with the same figure until getMoney replaces it.
        tvMoney.setText("预计收入：" + Utils.changeMoney(item.getEarnings() + ""));
        tvInOldTime.setText(item.getBeginTime());
        tvOutOldTime.setText(item.getEndTime());

        tvGetMoney.setText(Utils.changeMoney(item.getEarnings() + ""));

        // No begin time shows only the label, a begin time without an end shows it as ongoing
        // ("-至今"), and otherwise both ends are shown.
        if (TextUtils.isEmpty(item.getBeginTime())) {
            tvTime.setText("停车时间");
        } else {
            if (TextUtils.isEmpty(item.getEndTime())) {
                tvTime.setText("停车时间:" + item.getBeginTime() + "-至今");
            } else {
                tvTime.setText("停车时间" + item.getBeginTime() + "-" + item.getEndTime());
            }
        }

        //订单状态
        if (item.getStatus() == 0 || item.getStatus() == 5 || item.getStatus() == -1 || item.getStatus() == 4) {
            //未核销
            tvOrderStatus.setText("未核销");
        } else {
            tvOrderStatus.setText("已核销");
        }
        // Status 0, 1 or 2 reads as pending settlement, 3 and above as settled; so status 4 or 5
        // shows both "未核销" and "已结算".
        if (item.getStatus() < 3) {
            tvStatus.setText("待结算");
        } else {
            tvStatus.setText("已结算");
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
        }

        // Seeds the editable times with the order's values, so correcting only one end still sends
        // the other unchanged.
        beginTime = item.getBeginTime();
        endTime = item.getEndTime();

        // Zero-pads single digits, e.g. i = 7 gives "07".
        for (int i = 0; i <= 23; i++) {
            hour.add(i < 10 ? "0" + i : "" + i);
        }
        for (int i = 0; i <= 59; i++) {
            minute.add(i < 10 ? "0" + i : i + "");
        }
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_park_appeal;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imageAdapter != null) {
            outState.putParcelableArrayList("selectorList", new ArrayList<LocalMedia>(imageAdapter.getList()));
        }
    }

    @OnClick({R.id.img_back, R.id.tv_in_time, R.id.tv_out_time, R.id.tv_commit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_in_time:
                // isBegin must be set before the popup is built; the old entry time is dimmed to
                // white_60 as soon as a correction starts.
                isBegin = true;
                tvInOldTime.setTextColor(ContextCompat.getColor(this, R.color.white_60));
                createHourPopu(tvInTime);
                showHourPopu();
                break;
            case R.id.tv_out_time:
                isBegin = false;
                tvOutOldTime.setTextColor(ContextCompat.getColor(this, R.color.white_60));
                createHourPopu(tvOutTime);
                showHourPopu();
                break;
            case R.id.tv_commit:
                // At least one image is required; otherwise nothing is uploaded.
                if (imageAdapter.getList().size() == 0) {
                    ToastUtil.showShortToastUnder("请上传至少一张图片");
                    return;
                }

                // Every image is uploaded on every commit, and imgPath starts empty for each
                // commit.
                imgPath.clear();
                for (int i = 0; i < imageAdapter.getList().size(); i++) {
                    LocalMedia media = imageAdapter.getList().get(i);
                    // A null item or an empty path returns here, so the remaining images are not
                    // uploaded and the count that triggers updateOrder is not reached.
                    if (media == null || TextUtils.isEmpty(media.getPath())) {
                        return;
                    }
                    // Picks the file to send: cut but not compressed uses the cut path;
                    // compressed, with or without a cut, uses the compressed path; otherwise the
                    // original path.
                    String realPath;
                    if (media.isCut() && !media.isCompressed()) {
                        // 裁剪过
                        realPath = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        realPath = media.getCompressPath();
                    } else {
                        // 原图
                        realPath = media.getPath();
                    }
                    // An original that is a content URI string is passed through Uri.parse before
                    // it is wrapped in a File.
                    if (PictureMimeType.isContent(realPath) && !media.isCut() && !media.isCompressed()) {
                        realPath = Uri.parse(realPath).toString();
                    }
                    File file = new File(realPath);
                    // Each image becomes a single multipart part named "file", uploaded with type
                    // "other".
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data,charset=utf-8"), file);
                    MultipartBody.Part requestImg = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                    uploadImage(requestImg, "other", i);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Every response is checked against the adapter's size. With three images, the third
     * successful response makes imgPath 3 == 3 and triggers updateOrder. A non-200 response adds
     * no path, so the count falls short.
     */
    private void uploadImage(MultipartBody.Part file, String type, int index) {
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .uploadImg(file, type)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<UpLoadFileBean>() {
                    @Override
                    public void onNext(UpLoadFileBean baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            imgPath.add(baseResponse.getData().getAbsolutePath());
                        }

                        // 全部图片上传完成后提交申诉
                        if (imageAdapter.getList().size() == imgPath.size()) {
                            updateOrder();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed upload is left to DefaultObserver's own handling, and no path
                        // is added.
                        super.onError(e);

                    }
                });
    }

    /**
     * Builds the request map in insertion order, copies imgPath into a String array under "img",
     * and passes the map through Utils.chargeQueryMap before sending it. The screen closes only on
     * code 200.
     */
    public void updateOrder() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("beginTime", beginTime);
        map.put("endTime", endTime);
        // The array has one entry per uploaded path; if imgPath is empty, the array is empty too.
        String[] array = new String[imgPath.size()];
        for (int i = 0; i < imgPath.size(); i++) {
            array[i] = imgPath.get(i);
        }
        map.put("img", array);
        map.put("orderId", item.getId());

        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .updateOrder(Utils.chargeQueryMap(map))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            // Any other code leaves the screen open with the current state.
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showShortToastUnder("申诉提交失败，请重试");
                    }
                });
    }

    /**
     * 创建弹窗view
     *
     */
    private void createHourPopu(TextView tvTime) {
        // Builds a fresh popup on every call. The tvTime parameter shadows the field of the same
        // name, so the confirm handler writes to the clicked row (tvInTime or tvOutTime), not to
        // the summary line.
        View view = View.inflate(this, R.layout.choose_time, null);
        tvConfirm = view.findViewById(R.id.region_item_confirm);
        tvCancel = view.findViewById(R.id.region_item_cancel);
        beginWheelview = view.findViewById(R.id.options1);
        endWheelview = view.findViewById(R.id.options2);
        beginWheelview.setTextColorCenter(ContextCompat.getColor(this, R.color.white));
        endWheelview.setTextColorCenter(ContextCompat.getColor(this, R.color.white));
        // Full width, wrapping its content; focusable and outside-touchable, so tapping outside
        // dismisses it.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Dims the activity window to half opacity while the popup is up; the dismiss listener
        // below restores it to 1.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        getWindow().setAttributes(layoutParams);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1f;
                getWindow().setAttributes(layoutParams);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // Hour index 8 and minute index 5 give "08:05", so beginTime becomes the
                // order's date (today if it has none), a space and "08:05:00".
                String time = hour.get(beginWheelview.getCurrentItem()) + ":" + minute.get(endWheelview.getCurrentItem());
                if (isBegin) {
                    beginTime = datePart(beginTime) + " " + time + ":00";

                } else {
                    endTime = datePart(endTime) + " " + time + ":00";
                }

                // The clicked row turns white and shows the corrected "HH:mm".
                tvTime.setTextColor(ContextCompat.getColor(ParkAppealActivity.this, R.color.white));
                tvTime.setText("已更正为  " + time);

                // Runs before the popup closes, using the time just confirmed together with the
                // other, unchanged end.
                getMoney();

                closePopupWindow();
            }
        });
        // Starts the hour wheel at "12". The minute wheel keeps its default position.
        beginWheelview.setCurrentItem(12);

    }

    private String datePart(String dateTime) {
        if (TextUtils.isEmpty(dateTime) || dateTime.indexOf(' ') < 0) {
            return DateUtils.getStringDateShort();
        }
        return dateTime.substring(0, dateTime.indexOf(' '));
    }


    /**
     * Sends the current beginTime, endTime and order id as a plain map, without
     * Utils.chargeQueryMap. Any response with data replaces tvUpdateMoney with totalAmount and
     * tvGetMoney with earnings; the response code is not checked.
     */
    public void getMoney() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("beginTime", beginTime);
        map.put("endTime", endTime);
        map.put("orderId", item.getId());

        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .updateMoney(map)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<UpdateMoneyBean>() {
                    @Override
                    public void onNext(UpdateMoneyBean baseResponse) {
                        tvUpdateMoney.setText(Utils.changeMoney(baseResponse.getData().getTotalAmount() + ""));
                        tvGetMoney.setText(Utils.changeMoney(baseResponse.getData().getEarnings() + ""));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    /**
     * Must follow createHourPopu, since it uses the wheels and popup that method just assigned.
     * Both adapters are attached here on each opening.
     */
    private void showHourPopu() {
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        beginWheelview.setCyclic(false);
        endWheelview.setCyclic(false);

        beginWheelview.setAdapter(new ChooseTimeAdapter(hour));
        endWheelview.setAdapter(new ChooseTimeAdapter(minute));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupWindow();
            }
        });
        // Anchored at the bottom of the decor view, with no offset.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    /**
     * Clearing the field after dismiss makes a second call a no-op; a popup that is not showing is
     * left untouched.
     */
    public void closePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }


    /**
     * Sets up a three-column grid with 8dp spacing, restores any "selectorList" kept in the saved
     * state, and caps selection at 3.
     */
    private void initList(Bundle savedInstanceState) {
        //设置为网格布局
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvImgList.setLayoutManager(gridLayoutManager);
        rvImgList.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtil.dip2px(this, 8), false));
        imageAdapter = new ImageAdapter(this, new ImageAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, LocalMedia media) {

            }

            @Override
            public void onDelete() {
                // Refreshes the counter after a removal, e.g. two images left shows "（2/3）".
                tvImgNumber.setText("上传相关凭证（" + imageAdapter.getList().size() + "/3）");
            }

            @Override
            public void onAddPicClick() {
                showPicture();
            }
        });

        // The saved list is only restored when one was stored under that key.
        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            imageAdapter.setList(savedInstanceState.getParcelableArrayList("selectorList"));
        }

        imageAdapter.setSelectMax(3);
        rvImgList.setAdapter(imageAdapter);
    }

    /**
     * Passes the current list as already selected, so the picker hands back the complete new
     * selection rather than additions.
     */
    private void showPicture() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(3)
                .setCompressEngine(new ImageCompressEngine())
                .isPreviewImage(true)
                .setSelectedData(imageAdapter.getList())
                .forResult(new MyResultCallback(imageAdapter, rvImgList,tvImgNumber));
    }

    /**
     * 图片回调
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * Only the adapter is held weakly; the RecyclerView and the counter TextView are held
         * directly.
         */
        private WeakReference<ImageAdapter> mAdapterWeakReference;
        private RecyclerView mRecyclerView;
        private TextView tvImgNumber;

        public MyResultCallback(ImageAdapter adapter, RecyclerView recyclerView, TextView tvImgNumber) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
            this.mRecyclerView = recyclerView;
            this.tvImgNumber = tvImgNumber;
        }

        /**
         * return LocalMedia result
         *
         */
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // The result replaces the whole adapter list and redraws it, and the counter shows the
            // new size, e.g. "（3/3）".
            if (mAdapterWeakReference.get() != null) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
                tvImgNumber.setText("上传相关凭证（" + result.size() + "/3）");
            }
        }

        @Override
        public void onCancel() {

        }
    }


    /**
     * Takes no part in the appeal flow; every request here is made directly from the activity.
     */
    @Override
    protected IEmptyPresenter createPresenter() {
        return new IEmptyPresenter();
    }

    /**
     * Delegates to the base class's alert dialog.
     */
    @Override
    public void showDialog() {
        showAlterDialog();

    }

    /**
     * Delegates to the base class, passing the message through.
     */
    @Override
    public void dismissDialog(String msg) {
        disMissDialog(msg);

    }
}
