/*
 * Builds an invoice request for the orders passed in as the "chooseOrder" extra: it totals their
 * pay amounts, shows the total, and lets the user pick a personal or company buyer title through
 * InvoiceRiseActivity. chooseType (1 personal, 2 company) is shared state that decides which panel
 * is visible, which title the result callback stores, and whether checkPeople or checkCompany
 * submits. Submitting needs a non-empty email and a chosen title for the current type. The map
 * goes to AddInvoiceP, and a code of 200 in commitResult opens InvoiceResultActivity and closes
 * this screen.
 */
package com.selsano.park.ui.activity.my.invoice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.common.widget.SettingSwitchItemView;
import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.ApplyInvoiceBean;
import com.selsano.park.entity.InvoiceHeadBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.model.InvoiceOrderBean;
import com.selsano.park.presenter.AddInvoiceP;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.AddInvoiceV;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 开具发票
 */
public class AddInvoiceInfoActivity extends BaseActivity<AddInvoiceV, AddInvoiceP> implements AddInvoiceV {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_put)
    LinearLayout llPut;
    @BindView(R.id.el_status)
    TextView tvStatus;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.item_birth_day)
    SettingSwitchItemView itemPeopleRise;
    @BindView(R.id.item_company_rise)
    SettingSwitchItemView itemCompanyRise;
    @BindView(R.id.tv_order_money)
    SettingSwitchItemView allOrderMoney;
    @BindView(R.id.edit_email)
    EditText editEmail;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_company_tel)
    TextView tvCompanyTel;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_bank_no)
    TextView tvBankNo;
    @BindView(R.id.img_down)
    ImageView imgDown;
    @BindView(R.id.ll_company_detail)
    LinearLayout llCompanyDetail;
    @BindView(R.id.tv_company_no)
    TextView tvCompanyNo;
    @BindView(R.id.tv_company_money)
    SettingSwitchItemView itemCompanyMoney;

    /**
     * Registered in initView and launched from the two title rows.
     */
    private ActivityResultLauncher<Intent> intentActivityResultLauncher;
    /**
     * Running sum of every order's pay amount. It is sent as totalAmount and shown in both panels.
     */
    private int allMoney = 0;
    /**
     * 1 selects the personal panel and title, 2 the company ones. It starts at 1 to match the
     * panel shown first.
     */
    private int chooseType = 1;
    /**
     * One entry per chosen order, built once in initView and sent as the orders array.
     */
    private ArrayList<ApplyInvoiceBean> orderList = new ArrayList<>();
    /**
     * Last title picked in each mode. It stays null until the user picks one, and while null it
     * blocks submission for that mode.
     */
    private InvoiceHeadBean.DataBean pRiseBean;
    private InvoiceHeadBean.DataBean cRiseBean;
    private List<InvoiceOrderBean.DataBean> chooseOrder;
    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("按订单开票");
        // The extra must be present, because a null list makes the loop below throw.
        chooseOrder = (List<InvoiceOrderBean.DataBean>) getIntent().getSerializableExtra("chooseOrder");
        //默认设置个人
        llPerson.setVisibility(View.VISIBLE);
        llCompany.setVisibility(View.GONE);
        itemPeopleRise.setRightDescriptionText("请填写");
        itemCompanyRise.setRightDescriptionText("请填写");
        // Example: orders paying 500 and 1200 give allMoney 1700 and two ApplyInvoiceBean entries,
        // each carrying its own pay amount as a string such as "500".
        for (int i = 0; i < chooseOrder.size(); i++) {
            allMoney += chooseOrder.get(i).getPayAmount();
            orderList.add(new ApplyInvoiceBean(chooseOrder.get(i).getParkTitle(),
                    chooseOrder.get(i).getId(), chooseOrder.get(i).getOrderNo(),
                    chooseOrder.get(i).getPayAmount()+"", 1));
        }
        // The same total is written to both panels, so switching type needs no refresh.
        itemCompanyMoney.setRightDescriptionText(Utils.changeMoney(allMoney+"") + "元");
        allOrderMoney.setRightDescriptionText(Utils.changeMoney(allMoney+"") + "元");
        //抬头 result
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // A null data Intent means the picker returned nothing, so the current
                        // titles are kept. The value of chooseType when the result arrives decides
                        // which title is replaced.
                        if (result.getData() != null) {
                            if (chooseType == 1) {
                                //选择个人抬头
                                pRiseBean = (InvoiceHeadBean.DataBean) result.getData().getSerializableExtra("chooseRise");
                                itemPeopleRise.setRightDescriptionText(pRiseBean.getBuyerName());
                            } else if (chooseType == 2) {
                                //选择公司抬头
                                cRiseBean = (InvoiceHeadBean.DataBean) result.getData().getSerializableExtra("chooseRise");
                                itemCompanyRise.setRightDescriptionText(cRiseBean.getBuyerName());
                                tvCompanyAddress.setText(cRiseBean.getBuyerAddress());
                                tvCompanyTel.setText(cRiseBean.getBuyerTel());
                                tvBank.setText(cRiseBean.getBuyerBankName());
                                tvBankNo.setText(cRiseBean.getBuyerAccount());
                                tvCompanyNo.setText(cRiseBean.getBuyerTaxNum());
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.img_back, R.id.tv_apply_invoice, R.id.item_birth_day, R.id.item_company_rise,
            R.id.rb_person, R.id.rb_company, R.id.ll_put})
    public void click(View view){
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_put:
                // Toggles the optional company detail block, swapping the label and arrow icon
                // each time.
                if (llCompanyDetail.getVisibility() == View.GONE){
                    llCompanyDetail.setVisibility(View.VISIBLE);
                    tvStatus.setText("更多信息(非必填)");
                    imgDown.setImageResource(R.mipmap.icon_down_more_gary);
                }else {
                    llCompanyDetail.setVisibility(View.GONE);
                    tvStatus.setText("收起");
                    imgDown.setImageResource(R.mipmap.icon_put_more);
                }
                break;
            case R.id.item_birth_day:
            case R.id.item_company_rise:
                Intent intent = new Intent(this, InvoiceRiseActivity.class);
                // The picker receives 0 for personal and 1 for company, the same values later sent
                // as buyerType. It also receives the current title for this type, which may be
                // null.
                intent.putExtra("pageType", chooseType - 1);
                if (chooseType == 1){
                    intent.putExtra("current", pRiseBean);
                }else if (chooseType == 2){
                    intent.putExtra("current", cRiseBean);
                }
                intentActivityResultLauncher.launch(intent);
                break;
            // Switching type keeps the title picked for the other type, so switching back restores
            // it.
            case R.id.rb_person:
                chooseType = 1;
                llPerson.setVisibility(View.VISIBLE);
                llCompany.setVisibility(View.GONE);
                break;
            case R.id.rb_company:
                chooseType = 2;
                llPerson.setVisibility(View.GONE);
                llCompany.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_apply_invoice:
                // The email is checked first for both types. A blank field stops here with a
                // prompt.
                if (TextUtils.isEmpty(editEmail.getText().toString())){
                    ToastUtil.showShortToastUnder("填写发票接收邮箱");
                    return;
                }
                if (chooseType == 1){
                    checkPeople();
                }else if (chooseType == 2){
                    checkCompany();
                }
                break;
        }
    }

    /**
     * Builds the personal request in this insertion order: buyerType 0, the email, orderType 1,
     * the order array, the total, and the title's buyer name.
     */
    private void checkPeople() {
        if (pRiseBean == null){
            ToastUtil.showShortToastUnder("请选择个人发票抬头");
            return;
        }
        Map<String, Object> uploadInfo = new LinkedHashMap<>();
        uploadInfo.put("buyerType", 0);
        uploadInfo.put("email", editEmail.getText().toString());
        uploadInfo.put("orderType", 1);
        ApplyInvoiceBean[] orders = orderList.toArray(new ApplyInvoiceBean[orderList.size()]);
        for (int i = 0; i < orderList.size(); i++) {
            orders[i] = orderList.get(i);
        }
        uploadInfo.put("orders", orders);
        uploadInfo.put("totalAmount", allMoney);
        uploadInfo.put("buyerName", pRiseBean.getBuyerName());
        mPresenter.commitInvoice(uploadInfo);
    }

    /**
     * Works like checkPeople except for buyerType 1 and the company title's buyer name. The
     * company details shown on screen are not added to the map.
     */
    private void checkCompany() {
        if (cRiseBean == null){
            ToastUtil.showShortToastUnder("请选择公司发票抬头");
            return;
        }
        Map<String, Object> uploadInfo = new LinkedHashMap<>();
        uploadInfo.put("buyerType", 1);
        uploadInfo.put("email", editEmail.getText().toString());
        uploadInfo.put("orderType", 1);
        ApplyInvoiceBean[] orders = orderList.toArray(new ApplyInvoiceBean[orderList.size()]);
        for (int i = 0; i < orderList.size(); i++) {
            orders[i] = orderList.get(i);
        }
        uploadInfo.put("orders", orders);
        uploadInfo.put("totalAmount", allMoney);
        uploadInfo.put("buyerName", cRiseBean.getBuyerName());
        mPresenter.commitInvoice(uploadInfo);

    }

    @Override
    protected AddInvoiceP createPresenter() {
        return new AddInvoiceP();
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String s) {
        disMissDialog(s);
    }

    @Override
    public void commitResult(NoDataBean bean) {
        // Only code 200 moves on. Any other code leaves the form in place for another try.
        if (bean.getCode() == 200){
            startActivity(new Intent(this, InvoiceResultActivity.class));
            finish();
        }
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_input_invoice;
    }
}
