/*
 * Shows a message center with four categories: service, activity, customer service and order. Each
 * category row has its latest content, a time and an unread badge, and the header shows a total.
 * When a login token is stored, initView and every return to visibility ask the presenter to sync
 * and to load the list, and the presenter calls back getMessageList to fill the rows. Tapping a
 * row starts login when there is no token. Otherwise the row marks its latest message and opens
 * the detail screen, except customer, which requests permission and then opens a URL from
 * getCustomer.
 */
package com.selsano.park.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.EcheApp;
import com.selsano.park.R;
import com.selsano.park.base.BaseFragment;
import com.selsano.park.entity.MessageBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.presenter.MessageP;
import com.selsano.park.ui.activity.login.LoginActivity;
import com.selsano.park.ui.activity.message.MessageDetailActivity;
import com.selsano.park.ui.activity.message.WebActivity;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.MessageV;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

/**
 * Serves as the MessageV view for a MessageP presenter, which createPresenter builds and which is
 * called through mPresenter.
 */
public class MessageFragment extends BaseFragment<MessageV, MessageP> implements MessageV {
    @BindView(R.id.tv_all_message_number)
    TextView tvAllNumber;
    @BindView(R.id.tv_service_number)
    TextView tvServiceNumber;
    @BindView(R.id.tv_activity_number)
    TextView tvActivityNumber;
    @BindView(R.id.tv_customer_number)
    TextView tvCustomerNumber;
    /**
     * Despite its name, this field is bound to the tv_message_number badge in the order row.
     */
    @BindView(R.id.tv_message_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_service_content)
    TextView tvServiceContent;
    @BindView(R.id.tv_activity_content)
    TextView tvActivityContent;
    @BindView(R.id.tv_customer_content)
    TextView tvCustomerContent;
    @BindView(R.id.tv_message_content)
    TextView tvOrderContent;

    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.tv_activity_time)
    TextView tvActivityTime;
    @BindView(R.id.tv_customer_time)
    TextView tvCustomerTime;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    /**
     * Page type sent to the detail screen: 1 for service, 5 for activity and 2 for order. It is
     * reset to 0 when the fragment is shown again.
     */
    private int messageType=0;
    /**
     * Last reply with code 200. It stays null until such a reply arrives, so click checks it
     * before reading ids.
     */
    private MessageBean messageBean;
    /**
     * Running total of unread counts for the header. getMessageList only adds to it, and
     * onHiddenChanged zeroes it before refetching.
     */
    private int allNumber;

    @Override
    protected int createLayout() {
        return R.layout.fragment_message;
    }

    /**
     * Intentionally empty, because loading happens in initView and onHiddenChanged.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        super.initView();
        // Fetches only when a non-empty token is stored. With no token, the rows stay as they were
        // inflated.
        if (!TextUtils.isEmpty(SpUtil.getString("token", ""))) {
            mPresenter.getSyncMessage();
           mPresenter.getMessageList();
        }
    }

    @OnClick({R.id.rl_service, R.id.rl_activity, R.id.rl_customer, R.id.rl_order})
    public void click(View view) {
        // With no token, a tap never opens a category and goes to login instead.
        if (TextUtils.isEmpty(SpUtil.getString("token", ""))) {
            // Calls the app's getLoginToken with 5000 when a SIM card is present and the stored
            // isSuccess flag is true. Otherwise it opens LoginActivity.
            if (Utils.isHasSimCard(getActivity())&&SpUtil.getBoolean("isSuccess",false)){
                EcheApp.getInstance().getLoginToken(5000);
            }else {
                Intent loginIntent=new Intent(getActivity(), LoginActivity.class);
                startActivity(loginIntent);
            }

        } else {
            Intent intent=new  Intent(getActivity(), MessageDetailActivity.class);
            switch (view.getId()) {
                case R.id.rl_service:
                    messageType=1;
                    // Marks the latest service message by its id only when a reply has arrived and
                    // contains one. The detail screen opens either way.
                    if (messageBean!=null && messageBean.getData().getServe()!=null) {
                        mPresenter.updateMessageNumber(messageBean.getData().getServe().getId());
                    }
                    intent.putExtra("pageType",messageType);
                    startActivity(intent);
                    break;
                case R.id.rl_activity:
                    messageType=5;
                    if (messageBean!=null && messageBean.getData().getActive()!=null) {
                        mPresenter.updateMessageNumber(messageBean.getData().getActive().getId());
                    }
                    intent.putExtra("pageType",messageType);
                    startActivity(intent);
                    break;
                case R.id.rl_customer:
                    // The customer row opens no detail screen and goes through the permission
                    // request and the presenter's getCustomer call instead.
                    checkPermissions();
                    break;
                case R.id.rl_order:
                    messageType=2;
                    if (messageBean!=null && messageBean.getData().getOrder()!=null) {
                        mPresenter.updateMessageNumber(messageBean.getData().getOrder().getId());
                    }
                    intent.putExtra("pageType",messageType);
                    startActivity(intent);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Runs on show and hide transitions, not on first creation, which is why initView also loads.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            if (!TextUtils.isEmpty(SpUtil.getString("token", ""))) {
                messageType=0;
                // Zeroed before refetching because getMessageList adds each category count onto
                // it. Without this, the header total would grow with every return.
                allNumber=0;
                mPresenter.getSyncMessage();
                mPresenter.getMessageList();
            }
        }
    }

    private void checkPermissions(){

        // PermissionX shows the reason dialog for denials it can ask about again and the settings
        // dialog for permanent denials. onResult receives the final outcome.
        PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.RECORD_AUDIO)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限", "我已明白");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "我已明白");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            // Asks for the customer-service URL only when every requested
                            // permission was granted.
                            mPresenter.getCustomer();
                        } else {
                            Toast.makeText(getActivity(), "您拒绝了定位权限，APP功能可能会受影响。", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }
    @Override
    protected MessageP createPresenter() {
        return new MessageP();
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String result) {
        disMissDialog(result);
    }

    @Override
    public void getMessageList(MessageBean bean){
        // Ignores any reply whose code is not 200, so the views and messageBean keep the last good
        // reply.
        if (bean.getCode() == 200) {
            messageBean=bean;
            // A missing category shows fixed no-message text and hides its time and badge. A
            // present category shows its content and time.
            if (bean.getData().getServe() == null) {
                tvServiceContent.setText("暂无消息");
                tvServiceTime.setVisibility(View.GONE);
                tvServiceNumber.setVisibility(View.GONE);
            } else {
                tvServiceTime.setVisibility(View.VISIBLE);
                tvServiceContent.setText(bean.getData().getServe().getContent());
                tvServiceTime.setText(bean.getData().getServe().getRemindTime());
            }
            if (bean.getData().getActive() == null) {
                tvActivityContent.setText("暂无消息");
                tvActivityTime.setVisibility(View.GONE);
                tvActivityNumber.setVisibility(View.GONE);
            } else {
                tvActivityContent.setText(bean.getData().getActive().getContent());
                tvActivityTime.setText(bean.getData().getActive().getRemindTime());
                tvActivityTime.setVisibility(View.VISIBLE);
            }
            if (bean.getData().getCustomerServe() == null) {
                tvCustomerContent.setText("暂无消息");
                tvCustomerTime.setVisibility(View.GONE);
                tvCustomerNumber.setVisibility(View.GONE);
            } else {
                tvCustomerContent.setText(bean.getData().getCustomerServe().getContent());
                tvCustomerTime.setText(bean.getData().getCustomerServe().getRemindTime());
                tvCustomerTime.setVisibility(View.VISIBLE);
            }
            if (bean.getData().getOrder() == null) {
                tvOrderContent.setText("暂无消息");
                tvOrderTime.setVisibility(View.GONE);
                tvOrderNumber.setVisibility(View.GONE);
            } else {
                tvOrderContent.setText(bean.getData().getOrder().getContent());
                tvOrderTime.setText(bean.getData().getOrder().getRemindTime());
                tvOrderTime.setVisibility(View.VISIBLE);
            }
            // Counts are applied after the content blocks, so each count alone decides its badge's
            // final visibility. Every positive count is added to allNumber.
            if (bean.getData().getActiveNum()>0) {
                tvActivityNumber.setText("" + bean.getData().getActiveNum());
                tvActivityNumber.setVisibility(View.VISIBLE);
                allNumber+=bean.getData().getActiveNum();
            } else {
                tvActivityNumber.setVisibility(View.GONE);
            }
            if (bean.getData().getCustomerServeNum()>0) {
                tvCustomerNumber.setText("" + bean.getData().getCustomerServeNum());
                tvCustomerNumber.setVisibility(View.VISIBLE);
                allNumber+=bean.getData().getCustomerServeNum();
            } else {
                tvCustomerNumber.setVisibility(View.GONE);
            }
            if (bean.getData().getOrderNum()>0) {
                tvOrderNumber.setText("" + bean.getData().getOrderNum());
                tvOrderNumber.setVisibility(View.VISIBLE);
                allNumber+=bean.getData().getOrderNum();
            } else {
                tvOrderNumber.setVisibility(View.GONE);
            }
            // Example: counts of 2, 0, 3 and 1 for activity, customer, order and service bring
            // allNumber from 0 to 6.
            if (bean.getData().getServeNum()>0) {
                tvServiceNumber.setText("" + bean.getData().getServeNum());
                tvServiceNumber.setVisibility(View.VISIBLE);
                allNumber+=bean.getData().getServeNum();
            } else {
                tvServiceNumber.setVisibility(View.GONE);
            }
           // At zero the header shows only the label. Otherwise it shows the label followed by the
           // total in full-width parentheses.
           tvAllNumber.setText("消息"+(allNumber>0?("（"+allNumber+"）"):""));

        }
    }
    @Override
    public void getCustomer(NoDataBean bean) {
        if (bean.getCode() == 200) {
            Intent i = new Intent(getActivity(), WebActivity.class);
            i.putExtra("url",(String) bean.getData());
            getActivity().startActivity(i);
        }
    }
}
