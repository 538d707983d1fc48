/*
 * Shows and edits the user's profile: avatar, nickname, gender and a one-time birthday. Every
 * onResume asks MyInfoP for the user info. getUserInfo then fills the views, stores the data
 * through SpUtil and keeps the bean for the birthday check. Edits share one data map passed to
 * editUserInfo, and upDateUserInfo clears it and reloads. An avatar change runs through storage
 * permission, a camera or gallery pick, then upLoadImg. upLoadResult saves the returned path like
 * any other edit.
 */
package com.selsano.park.ui.activity.my.setting;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selsano.common.widget.RoundImageView;
import com.selsano.common.widget.SettingSwitchItemView;
import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.MsgBody;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.UpLoadFileBean;
import com.selsano.park.entity.UserInfoBean;
import com.selsano.park.presenter.MyInfoP;
import com.selsano.park.ui.dialog.PictureChooseDialog;
import com.selsano.park.utils.DateUtils;
import com.selsano.park.utils.GlideEngine;
import com.selsano.park.utils.ImageCompressEngine;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.view.MyInfoV;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息
 */
public class MyInfoActivity extends BaseActivity<MyInfoV, MyInfoP> implements MyInfoV, PictureChooseDialog.HeadPortraitSelectClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.item_nick_name)
    SettingSwitchItemView itemNickName;
    @BindView(R.id.item_birth_day)
    SettingSwitchItemView itemBirthDay;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;

    private PictureChooseDialog pictureChooseDialog;
    /**
     * Holds the latest code-200 reply from getUserInfo; it stays null until the first one arrives,
     * and until then the birthday item ignores taps.
     */
    private UserInfoBean userInfoBean;

    /**
     * Holds pending edits shared by every change on this screen. Entries stay until upDateUserInfo
     * or upLoadResult clears the map, so each request carries every key still in it.
     */
    private Map<String, Object> data = new LinkedHashMap<>();

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(getString(R.string.my_info));
        // EventBus needs a @Subscribe method on a registered object, which the empty
        // onEventUserInfo supplies; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.img_back, R.id.item_head, R.id.item_nick_name, R.id.item_birth_day, R.id.rb_man, R.id.rb_woman})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.item_head:
                showHead();
                break;
            case R.id.item_nick_name:
                // No result is awaited here: the new name appears because onResume reloads the
                // info when the user returns.
                startActivity(new Intent(MyInfoActivity.this, MyEditNameActivity.class));
                break;
            case R.id.item_birth_day:
                // The birthday rule needs the loaded data, so taps before the first successful
                // load do nothing.
                if (userInfoBean == null) {
                    break;
                }
                // A birthday may be set only once: when one is on record, the picker is not shown
                // and a toast says so.
                if (TextUtils.isEmpty(userInfoBean.getData().getBirthday())) {
                    showTimer();
                } else {
                    ToastUtil.showShortToastUnder("生日只允许修改一次");
                }
                break;
            case R.id.rb_man:
                //男
                data.put("gender", 1);
                // Gender is sent as 1 for the man button and 2 for the woman button. getUserInfo
                // reads it back the same way, checking the woman button for any value other than
                // 1.
                mPresenter.editUserInfo(data);
                break;
            case R.id.rb_woman:
                //女
                data.put("gender", 2);
                mPresenter.editUserInfo(data);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also picks up changes made on other screens, such as the
        // nickname editor.
        mPresenter.getUserInfo();
    }

    private void showTimer() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The same short-pattern string is displayed and sent, and the reload after saving
                // replaces it with the stored value.
                itemBirthDay.setRightDescriptionText(DateUtils.DateToString(date, DateUtils.DATE_TO_STRING_SHORT_PATTERN));
                itemBirthDay.setRightTextColor(getResources().getColor(R.color.white_60));
                data.put("birthday", DateUtils.DateToString(date, DateUtils.DATE_TO_STRING_SHORT_PATTERN));
                mPresenter.editUserInfo(data);
            }
        })
                .build();
        pvTime.show();
    }

    /**
     * Both storage permissions must be granted before the picture dialog opens; a partial grant
     * counts as a refusal and only shows a toast.
     */
    private void showHead() {
        //动态权限申请
        PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限", "我已明白");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                        // PermissionX calls this for permissions the user has permanently denied,
                        // and the dialog leads them to the app's system settings.
                        scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "我已明白");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            showPhotoDialog();
                        } else {
                            ToastUtil.showShortToastUnder("您拒绝了定位权限，APP功能可能会受影响。");
                        }
                    }
                });

    }

    private void showPhotoDialog() {
        // The dialog is created once and reused, with this activity as its listener for the camera
        // and album buttons.
        if (pictureChooseDialog == null) {
            pictureChooseDialog = new PictureChooseDialog(this);
            pictureChooseDialog.setClickListener(this);

        }
        // This guard keeps the dialog from being shown twice or on a finishing activity.
        if (!pictureChooseDialog.isShowing() && !isFinishing()) {
            pictureChooseDialog.show();
        }
    }

    @Override
    protected MyInfoP createPresenter() {
        return new MyInfoP();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String msg) {
        disMissDialog("");
    }

    @Override
    public void takePhotoBtnClick() {
        // Both pick paths close the dialog first and then hand the image to the same upload code.
        pictureChooseDialog.dismiss();
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new ImageCompressEngine()).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result.size() != 0 && result != null) {
                            // Only the first result is uploaded, read from its compressed path.
                            File file = new File(result.get(0).getCompressPath());
                            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data,charset=utf-8"), file);
                            // The image goes out as the multipart part named file, under its own
                            // file name, and "avatar" is passed to upLoadImg as the second
                            // argument.
                            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
                            mPresenter.upLoadImg(part, "avatar");
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void selectFormPhotoAlbumBtn() {
        pictureChooseDialog.dismiss();
        // The gallery path hides the camera tile and allows one image, so result holds at most one
        // item.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setSelectionMode(1)
                .setMaxSelectNum(1)
                .setCompressEngine(new ImageCompressEngine()).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result.size() != 0 && result != null) {
                            File file = new File(result.get(0).getCompressPath());
                            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data,charset=utf-8"), file);
                            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
                            mPresenter.upLoadImg(part, "avatar");
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void upLoadResult(UpLoadFileBean upLoadFileBean) {
        // Clearing first drops any earlier keys, so this save carries only the new avatar path;
        // its reply then goes through upDateUserInfo and a reload.
        data.clear();
        data.put("avatar", upLoadFileBean.getData().getAbsolutePath());
        mPresenter.editUserInfo(data);
    }

    @Override
    public void upDateUserInfo(NoDataBean noDataBean) {
        // The map is cleared whatever the reply code. The reload then makes the views match what
        // the server holds, including after a failed save.
        data.clear();
        mPresenter.getUserInfo();
    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        // A non-200 reply leaves the views and the kept bean unchanged.
        if (userInfoBean.getCode() == 200) {
            this.userInfoBean = userInfoBean;
            // The data is stored under user_info in the form its toString produces.
            SpUtil.putString("user_info", userInfoBean.getData().toString());
            // Caching all variants on disk lets later loads of the same avatar URL skip the
            // network.
            Glide
                    .with(this)
                    .load(userInfoBean.getData().getAvatar())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgHead);
            itemNickName.setRightDescriptionText(userInfoBean.getData().getName());
            if (userInfoBean.getData().getGender() == 1) {
                rbMan.setChecked(true);
            } else {
                rbWoman.setChecked(true);
            }
            // An empty birthday shows a hint that it cannot be changed once set, colored c_EFFF45;
            // otherwise the stored date is shown.
            if (TextUtils.isEmpty(userInfoBean.getData().getBirthday())) {
                itemBirthDay.setRightDescriptionText("设置后无法修改");
                itemBirthDay.setRightTextColor(ContextCompat.getColor(this, R.color.c_EFFF45));
            } else {
                itemBirthDay.setRightDescriptionText(userInfoBean.getData().getBirthday());
            }
        }
    }

    /**
     * Has an empty body; its only role is to give the registration in initView a subscriber
     * method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserInfo(MsgBody msgBody) {
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_my_info;
    }


}
