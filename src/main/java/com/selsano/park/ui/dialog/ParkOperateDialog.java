/*
 * Shows a menu of parking-operator actions and turns each tap into a navigation step. Three
 * entries dismiss the dialog and start another activity. The customer-service entry first asks for
 * audio recording permission through PermissionX. Only when every requested permission is granted
 * does it fetch a web address from the server and open it in WebActivity. The context passed in is
 * kept for starting activities and must be a ParkManageActivity, because the permission request
 * casts it to that type.
 */
package com.selsano.park.ui.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.ui.activity.message.WebActivity;
import com.selsano.park.ui.activity.my.MoneySettingActivity;
import com.selsano.park.ui.activity.my.manage.ApplyManageActivity;
import com.selsano.park.ui.activity.my.manage.ParkManageActivity;
import com.selsano.park.ui.activity.my.qa.QAActivity;
import com.selsano.park.utils.ToastUtil;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public class ParkOperateDialog extends Dialog {
    private Context context;
    public ParkOperateDialog(Context context) {
        super(context, R.style.dialog1);
        this.context=context;
        // Inflates with a null parent and binds before setContentView, so the click handlers are
        // wired to this inflated tree rather than searched for in the window's decor view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_park_operate, null);
        ButterKnife.bind(this,view);
        setContentView(view);
    }

    /**
     * One handler serves all four menu rows. Each branch dismisses first, so the dialog is already
     * gone when the user comes back from the launched screen.
     */
    @OnClick({R.id.ll_add_park,R.id.ll_feed_back, R.id.ll_money_car, R.id.ll_kefu})
    public void click(View v){
        switch (v.getId()){
            case R.id.ll_add_park:
                dismiss();
                context.startActivity(new Intent(context, ApplyManageActivity.class));
                break;
            //反馈问题
            case R.id.ll_feed_back:
                dismiss();
                context.startActivity(new Intent(context, QAActivity.class));
                break;
            //计费设置
            case R.id.ll_money_car:
                dismiss();
                Intent intent = new Intent(context, MoneySettingActivity.class);
                context.startActivity(intent);
                break;
            //客服
            case R.id.ll_kefu:
                dismiss();
                // Dismissing the dialog does not release the activity context, so the permission
                // request and the later network call can still use it.
                checkPermissions();
                break;
        }
    }

    /**
     * Registers the rationale dialog, the settings redirect and the result callback before request
     * is called. PermissionX shows the reason dialog after an ordinary denial, and the settings
     * dialog when the permission can no longer be asked for directly.
     */
    private void checkPermissions() {
        PermissionX.init(((ParkManageActivity) context))
                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.RECORD_AUDIO)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        String message = "即将申请的权限是程序必须依赖的权限";
                        scope.showRequestReasonDialog(deniedList, message, "去开启", "拒绝");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        String message = "您需要去应用程序设置当中手动开启权限";
                        scope.showForwardToSettingsDialog(deniedList, message, "去开启", "拒绝");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // Any permission still denied, including one refused again from the
                        // settings screen, lands in the toast branch, and the support page is not
                        // opened.
                        if (allGranted) {
                            getCustomer();
                        } else {
                            ToastUtil.showShortToastUnder("您拒绝了相关权限，APP功能可能会受影响。");
                        }
                    }
                });
    }

    //获取客服页面链接并打开
    private void getCustomer() {
        HttpUtils.getInstance()
                .getApiserver("https://api.test.parking-service.example/", ApiService.class)
                .getCustomer()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean o) {
                        // Only a 200 code opens the page. The data field is cast to String and
                        // passed as the "url" extra, so any other code leaves the screen
                        // unchanged.
                        if (o.getCode()==200){
                            Intent intent=new Intent(context, WebActivity.class);
                            intent.putExtra("url",(String)o.getData());
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShortToastUnder("获取客服链接失败，请检查网络后重试。");
                    }
                });

    }
}
