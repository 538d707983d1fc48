/*
 * Collects two uploaded images (front and back), a recipient name, a three-level region and a
 * detailed address, then submits an order and starts payment by the chosen method. initView asks
 * the presenter for the region list, and getCityList turns the reply into three index-aligned
 * picker lists. Tapping an image sets isFront, asks for storage permissions, opens the chooser and
 * uploads the picked file; upLoadResult stores the returned path in the slot isFront names. The
 * buy button validates every field, opens the pay dialog, and its pay callback builds the order
 * map. buyResult then branches on payType into Alipay, WeChat or balance handling.
 */
package com.selsano.park.ui.activity.find;

import android.Manifest;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.CityBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.RechargeMoneyBean;
import com.selsano.park.entity.UpLoadFileBean;
import com.selsano.park.entity.UserInfoBean;
import com.selsano.park.presenter.YearCheckP;
import com.selsano.park.ui.dialog.ChoosePayMoneyDialog;
import com.selsano.park.ui.dialog.PictureChooseDialog;
import com.selsano.park.utils.GlideEngine;
import com.selsano.park.utils.ImageCompressEngine;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.YearCheckV;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * description ：年检
 */
public class YearCheckActivity  extends BaseActivity<YearCheckV, YearCheckP> implements YearCheckV,
        PictureChooseDialog.HeadPortraitSelectClickListener{

    /**
     * Assigned by YearCheckActivity_ViewBinding; the two image views are also routed to click, the
     * three text fields are only read.
     */
    @BindView(R.id.img_front)
    ImageView imgFront;
    @BindView(R.id.img_unfront)
    ImageView imgUnFront;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.edit_address_detail)
    EditText editAddressDetail;
    @BindView(R.id.edit_name)
    EditText editName;

    private PictureChooseDialog pictureChooseDialog;
    /**
     * Set by the image click just before the chooser opens and read only when the upload reply
     * arrives, so a reply goes to whichever slot was tapped last.
     */
    private boolean isFront;
    /**
     * Last picked image, kept so upLoadResult can show the local copy in the matching image view.
     */
    private File file;
    /**
     * Both paths are tested with TextUtils.isEmpty, so null here and "" below both count as not
     * yet uploaded.
     */
    private String frontUrl;
    private String unFrontUrl="";
    private ChoosePayMoneyDialog choosePayMoneyDialog;
    /**
     * Pay method code sent to the server (3 Alipay, 2 WeChat, 1 balance); set in pay() before
     * commitOrder so buyResult knows how to parse the reply.
     */
    private int payType;
    private IWXAPI api;


    @Override
    protected int createLayout() {
        return R.layout.activity_year_check;
    }

    @Override
    protected void initView() {
        super.initView();
        //获取地址列表
        mPresenter.getCityList("3");
    }


    @Override
    protected YearCheckP createPresenter() {
        return new YearCheckP();
    }

    @OnClick({R.id.img_back, R.id.img_front,R.id.img_unfront,R.id.rl_choose_address,R.id.tv_buy})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_front:
                isFront = true;
                showHead();
                break;
            case R.id.img_unfront:
                isFront = false;
                showHead();
                break;
            case R.id.rl_choose_address:
                showAddress();
                // showAddress rebuilds the picker on every tap from the current lists, so
                // pvCustomOptions is never null when show() runs here.
                pvCustomOptions.show();
                break;
            case R.id.tv_buy:
                // Checks run in order and the first empty one shows its toast and returns, so the
                // pay dialog opens only when all five values are filled.
                if(TextUtils.isEmpty(frontUrl)){
                    ToastUtil.showShortToastUnder("请上传行驶证正面");
                    return;
                }
                if(TextUtils.isEmpty(unFrontUrl)){
                    ToastUtil.showShortToastUnder("请上传行驶证反面");
                    return;
                }
                if(TextUtils.isEmpty(editName.getText().toString())){
                    ToastUtil.showShortToastUnder("请填写收货人");
                    return;
                }
                if(TextUtils.isEmpty(tvAddress.getText().toString())){
                    ToastUtil.showShortToastUnder("请选择所在地区");
                    return;
                }
                if(TextUtils.isEmpty(editAddressDetail.getText().toString())){
                    ToastUtil.showShortToastUnder("请填写详细地址");
                    return;
                }

                showPay();
                break;
            default:
                break;
        }
    }

    private void showPay() {
        // The dialog is built once; its pay callback reads the fields when the user pays, so edits
        // made after the first opening still reach the order.
        if(choosePayMoneyDialog==null){
            choosePayMoneyDialog = new ChoosePayMoneyDialog(YearCheckActivity.this, Utils.changeMoney("4500"),new ChoosePayMoneyDialog.PayClick(){

                @Override
                public void close() {

                }

                @Override
                public void pay(int payWay) {
                    //没有下级城市或区县时传-1
                    Integer accompanyLimit = -1;

                    Map<String,Object> data = new LinkedHashMap<>();

                    // The phone number comes from the user info JSON kept by SpUtil, not from a
                    // field on this screen.
                    UserInfoBean.DataBean userBena =  new Gson().fromJson(SpUtil.getString("user_info",""), UserInfoBean.DataBean.class);
                    data.put("address",editAddressDetail.getText().toString());
                    data.put("amount","4500");
                    data.put("name",editName.getText().toString());
                    data.put("phone",userBena.getMobile());
                    data.put("price","4500");
                    data.put("vehicleBack",unFrontUrl);
                    data.put("vehicleFront",frontUrl);
                    // The buy click requires tvAddress to be set, which only onOptionsSelect does,
                    // so these indices come from a confirmed picker selection.
                    data.put("provinceId",options1Items.get(option1Index).getId());
                    data.put("provinceName",options1Items.get(option1Index).getName());
                    data.put("status",0);

                    // Example: a province without children sends cityId -1 and cityName "" and no
                    // area keys; a province whose chosen city has no children sends the real city
                    // plus areaId -1 and areaName "".
                    if(options1Items.get(option1Index).isHasChildren()){
                        data.put("cityId",options1Items.get(option1Index).getChildren().get(option2Index).getId());
                        data.put("cityName",options1Items.get(option1Index).getChildren().get(option2Index).getName());

                      if(options1Items.get(option1Index).getChildren().get(option2Index).isHasChildren()){
                          data.put("areaId",options1Items.get(option1Index).getChildren().get(option2Index).getChildren().get(option3Index).getId());
                          data.put("areaName",options1Items.get(option1Index).getChildren().get(option2Index).getChildren().get(option3Index).getName());
                      }else {
                          data.put("areaId",accompanyLimit);
                          data.put("areaName","");
                      }

                    }else {
                        data.put("cityId",accompanyLimit);
                        data.put("cityName","");
                    }

                    // Maps the dialog's choice to the server code: 1 to "3", 2 to "2", 3 to "1";
                    // any other value leaves payMethod out and keeps the previous payType.
                    switch (payWay) {
                        case 1:
                            //支付宝
                            payType=3;
                            data.put("payMethod","3");
                            break;
                        case 2:
                            //微信
                            payType=2;
                            data.put("payMethod","2");
                            break;
                        case 3:
                            //余额
                            payType=1;
                            data.put("payMethod","1");
                            break;
                        default:
                            break;
                    }

                  // The presenter's reply comes back through buyResult.
                  mPresenter.commitOrder(data);
                }
            });
        }
        choosePayMoneyDialog.show();
    }

    private OptionsPickerView pvCustomOptions;
    /**
     * Picker positions from the last confirmed selection, read by the pay callback to look up ids
     * and names in options1Items.
     */
    private int option1Index,option2Index,option3Index;
    private ArrayList<CityBean.DataDTO> options1Items = new ArrayList<>();
    /**
     * options2Items and options3Items are parallel to options1Items: index i in each belongs to
     * the same province, and "" placeholders keep every level non-empty so any wheel position
     * resolves.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private String address="";
    private void showAddress() {

        // Stores the three wheel positions and joins the non-empty names with "/"; example:
        // province "A", city "B", area "" gives "A/B".
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                option1Index = options1;
                option2Index = options2;
                option3Index = options3;
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText();
                String tx1 = options2Items.get(options1).get(options2);
                String tx2 = options3Items.get(options1).get(options2).get(options3);


                address = tx;
                if (!TextUtils.isEmpty(tx1)) {
                    address = address + "/" + tx1;
                }
                if (!TextUtils.isEmpty(tx2)) {
                    address = address + "/" + tx2;
                }
                tvAddress.setText(address);

            }
        })
                .setLayoutRes(R.layout.region_item, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.region_item_confirm);
                        final TextView tvCancel = v.findViewById(R.id.region_item_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelect with the current wheel
                                // positions; cancel only dismisses, keeping the previous address
                                // and indices.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });

                    }
                })
                .setOutSideCancelable(true)
                .build();
        // The three nested lists must share the shape built in getCityList, or the picker cannot
        // map positions between levels.
        pvCustomOptions.setPicker(options1Items, options2Items,options3Items);
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String msg) {
        disMissDialog(msg);
    }


    private void showHead() {
        // Requests both storage permissions; the chooser opens only when all are granted,
        // otherwise a toast is shown, and the explain and settings callbacks show their dialogs
        // for denied ones.
        PermissionX.init(YearCheckActivity.this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限", "去开启", "拒绝");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "去开启", "拒绝");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> deniedList, List<String> deniedList1) {
                        if (allGranted) {
                            showPhotoDialog();
                        } else {
                            ToastUtil.showShortToastUnder("您拒绝了相关权限，APP功能可能会受影响。");
                        }
                    }
                });
    }

    private void showPhotoDialog() {
        // Created once with this activity as listener; the show guard stops a second show and
        // showing on a finishing activity.
        if (pictureChooseDialog == null) {
            pictureChooseDialog = new PictureChooseDialog(YearCheckActivity.this);
            pictureChooseDialog.setClickListener(this);
        }
        if (!pictureChooseDialog.isShowing() && !isFinishing()) {
            pictureChooseDialog.show();
        }
    }

    @Override
    public void takePhotoBtnClick() {
        // Dismisses the chooser, opens the camera with compression, wraps the compressed file as
        // multipart part "file" and uploads it with the type "other".
        pictureChooseDialog.dismiss();
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new ImageCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result returns without uploading, so the previous path and
                        // image stay.
                        if (result.size() == 0 || result == null) {
                            return;
                        }
                        String path = result.get(0).getCompressPath();
                        file = new File(path);
                        String mediaType = "multipart/form-data,charset=utf-8";
                        MediaType type = MediaType.Companion.parse(mediaType);
                        RequestBody requestBody = RequestBody.Companion.create(file, type);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

                        mPresenter.uploadImg(body,"other");
                    }


                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void selectFormPhotoAlbumBtn() {
        // Same upload path as the camera, but picks one image from the gallery with the camera
        // tile hidden.
        pictureChooseDialog.dismiss();
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .setCompressEngine(new ImageCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result.size() == 0 || result == null) {
                            return;
                        }
                        String path = result.get(0).getCompressPath();
                        file = new File(path);
                        String mediaType = "multipart/form-data,charset=utf-8";
                        MediaType type = MediaType.Companion.parse(mediaType);
                        RequestBody requestBody = RequestBody.Companion.create(file, type);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

                        mPresenter.uploadImg(body,"other");
                    }


                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void upLoadResult(UpLoadFileBean uploadBean) {
        // Non-200 replies are ignored, keeping the earlier path and image for that slot.
        if(uploadBean.getCode()==200){
            if(isFront){
                frontUrl = uploadBean.getData().getRelativePath();
                // Shows the local file rather than the uploaded path; the server path is only kept
                // for the order.
                Glide.with(this).load(file).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(imgFront);
            }else {
                unFrontUrl = uploadBean.getData().getRelativePath();
                Glide.with(this).load(file).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(imgUnFront);
            }

        }
    }

    @Override
    public void getCityList(CityBean cityBean) {
        // Results are appended to the existing lists rather than replacing them.
        if (cityBean.getCode() == 200) {
            options1Items.addAll(cityBean.getData());
            for (int i = 0; i < cityBean.getData().size(); i++) {//遍历省份
                ArrayList<String> options2Items01 = new ArrayList<>();
                ArrayList<ArrayList<String>> options3Items01 = new ArrayList<>();
                // Provinces are tested with isHasChildren, cities by a null or empty children
                // list; each missing level gets a single "" entry.
                if (cityBean.getData().get(i).isHasChildren()) {
                    // Example: a province with cities C1 (areas a1, a2) and C2 (none) adds [C1,
                    // C2] to options2Items and [[a1, a2], [""]] to options3Items.
                    for (int c = 0; c < cityBean.getData().get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                        options2Items01.add(cityBean.getData().get(i).getChildren().get(c).getName());
                        ArrayList<String> options3Items01_01 = new ArrayList<>();
                        if (cityBean.getData().get(i).getChildren().get(c).getChildren() != null && cityBean.getData().get(i).getChildren().get(c).getChildren().size() > 0) {
                            for (int d = 0; d < cityBean.getData().get(i).getChildren().get(c).getChildren().size(); d++) {//遍历该城市的所有区县
                                options3Items01_01.add(cityBean.getData().get(i).getChildren().get(c).getChildren().get(d).getName());
                            }
                        } else {
                            options3Items01_01.add("");
                        }
                        options3Items01.add(options3Items01_01);
                    }
                } else {
                    options2Items01.add("");
                    ArrayList<String> options3Items01_01 = new ArrayList<>();
                    options3Items01_01.add("");
                    options3Items01.add(options3Items01_01);
                }

                options2Items.add(options2Items01);
                options3Items.add(options3Items01);

            }
        }
    }

    @Override
    public void buyResult(String result) {
        // The dialog is dismissed whatever the reply, and the body is then parsed as the type for
        // the method in payType.
        choosePayMoneyDialog.dismiss();

        if (payType == 3) {

            //支付宝支付
            NoDataBean aliResult = new Gson().fromJson(result, NoDataBean.class);
            if (aliResult.getCode() == 200) {
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(YearCheckActivity.this);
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
            return;
        } else if (payType == 2) {
            //微信支付
            RechargeMoneyBean weChatResult = new Gson().fromJson(result, RechargeMoneyBean.class);
            if (weChatResult.getCode() == 200) {

                // WeChat: copies the server's signed fields into a PayReq and sends it; the
                // payment outcome is not handled on this screen.
                api = WXAPIFactory.createWXAPI(getApplication(), "WECHAT_APP_ID_PLACEHOLDER");
                api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
                PayReq req = new PayReq();
                req.appId = weChatResult.getData().getAppId();
                req.partnerId = weChatResult.getData().getPartnerId();
                req.prepayId = weChatResult.getData().getPrepayId();
                req.packageValue = weChatResult.getData().getPackageValue();
                req.nonceStr = weChatResult.getData().getNonceStr();
                req.timeStamp = weChatResult.getData().getTimeStamp();
                req.sign = weChatResult.getData().getSign();
                api.sendReq(req);

            }
            return;
        } else {
            // Balance: success shows a toast and closes the screen; any other code leaves it open
            // with no message.
            NoDataBean noDataBean =  new Gson().fromJson(result, NoDataBean.class);
            if (noDataBean.getCode() == 200) {
                ToastUtil.showShortToastUnder("支付成功");
                finish();
            }
            return;
        }

    }


    /**
     * Handler built on the main thread, so it turns the pay thread's result into toasts on the UI
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            Map<String, String> result = (Map<String, String>) msg.obj;

            // "9000" shows the success toast and "6001" the cancel toast; other statuses give no
            // feedback and the screen stays open.
            if (result.get("resultStatus").equals("9000")) {
                ToastUtil.showShortToastUnder("支付成功");
            } else if (result.get("resultStatus").equals("6001")) {
                ToastUtil.showShortToastUnder("您取消了支付");
            }
        }
    };
}
