/*
 * Edits or creates an invoice header: the personal type needs only a name, the company type adds a
 * tax number and optional contact and bank fields. initView reads the launching Intent to choose
 * the starting type and, when a header object is passed, switches to edit mode and fills the
 * fields from it. Taps go through click, which toggles the sections, flips the default flag or
 * calls saveHead. saveHead checks the inputs, builds a parameter map and sends it to the
 * presenter's add or edit call. On a 200 reply, addInvoiceHead returns a result to the caller.
 */
package com.selsano.park.ui.activity.my.invoice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.common.shape.RoundTextView;
import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.HeadDetailBean;
import com.selsano.park.entity.InvoiceHeadBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.presenter.InvoiceP;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.view.InvoiceV;

import java.util.LinkedHashMap;
import java.util.Map;

public class AddRiseActivity extends BaseActivity<InvoiceV,InvoiceP> implements InvoiceV {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.cb_def)
    CheckBox cbDef;
    @BindView(R.id.edit_personal)
    EditText editPersonal;
    @BindView(R.id.edit_company)
    EditText editCompany;
    @BindView(R.id.edit_no)
    EditText editNo;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_bank)
    EditText editBank;
    @BindView(R.id.edit_bank_no)
    EditText editBankNo;
    @BindView(R.id.rb_person)
    RadioButton rbPerson;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.tv_save)
    RoundTextView tvSave;
    @BindView(R.id.img_delete)
    ImageView imgDelete;

    /**
     * 0 means the personal header and 1 means the company header. The same value decides which
     * fields saveHead checks, the "type" it sends and the "chooseType" result extra, so it must be
     * updated together with the visible section.
     */
    private int chooseType = 0;
    /**
     * Null in add mode. When non-null it holds the header being edited; its id is sent with edits
     * and used for delete.
     */
    private HeadDetailBean.DataBean item;
    @Override
    protected void initView() {
        super.initView();
        // The "bean" extra switches the screen between add and edit mode for the whole lifetime of
        // the activity.
        item = (HeadDetailBean.DataBean) getIntent().getSerializableExtra("bean");//传过来的抬头，编辑用的。
        // Only an "invoiceType" of exactly 0 starts on the personal section. Any other value,
        // including the -1 used when the extra is missing, starts on the company section.
        if(getIntent().getIntExtra("invoiceType",-1) == 0){
            rbPerson.setChecked(true);
            llPerson.setVisibility(View.VISIBLE);
            llCompany.setVisibility(View.GONE);
            chooseType = 0;
        }else{
            rbCompany.setChecked(true);
            llPerson.setVisibility(View.GONE);
            llCompany.setVisibility(View.VISIBLE);
            chooseType = 1;
        }

        if(item==null){
            tvTitle.setText("添加抬头");
        }else{
            tvTitle.setText("编辑");
            // In edit mode the type cannot change, so both radio buttons stop taking clicks. The
            // stored type below overrides whatever the invoiceType extra chose.
            rbPerson.setClickable(false);
            rbCompany.setClickable(false);
            imgDelete.setVisibility(View.VISIBLE);
            // Any non-zero status counts as the default header; saveHead writes it back as 1 or 0.
            cbDef.setChecked(item.getStatus()!=0);
            if(item.getType() == 0){
                rbPerson.setChecked(true);
                editPersonal.setText(item.getBuyerName());
                llPerson.setVisibility(View.VISIBLE);
                llCompany.setVisibility(View.GONE);
                chooseType = 0;
            }else{
                rbCompany.setChecked(true);
                editCompany.setText(item.getBuyerName());
                editNo.setText(item.getBuyerTaxNum());
                editAddress.setText(item.getBuyerAddress());
                editPhone.setText(item.getBuyerTel());
                editBank.setText(item.getBuyerBankName());
                editBankNo.setText(item.getBuyerAccount());
                llPerson.setVisibility(View.GONE);
                llCompany.setVisibility(View.VISIBLE);
                chooseType = 1;
            }

        }

    }

    /**
     * Handles every tap on this screen and dispatches on the view id.
     */
    @OnClick({R.id.img_back, R.id.rb_person,R.id.rb_company, R.id.tv_save, R.id.img_delete,R.id.rl_def})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_delete:
                // Sends the id of the header passed in at launch. The delete icon is only made
                // visible in edit mode.
                mPresenter.deleteHead(item.getId());
                break;
            case R.id.rb_person:
                chooseType = 0;
                llPerson.setVisibility(View.VISIBLE);
                llCompany.setVisibility(View.GONE);
                break;
            case R.id.rb_company:
                chooseType = 1;
                llPerson.setVisibility(View.GONE);
                llCompany.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_def:
                // The whole default row acts as the checkbox toggle, so tapping the row flips
                // cbDef.
                cbDef.setChecked(!cbDef.isChecked());
                break;
            case R.id.tv_save:
                saveHead();
                break;

        }
    }

    /**
     * Validates the form and sends it. Each failed check shows a toast and returns before anything
     * is sent.
     */
    private void saveHead() {
        if(chooseType == 0  && TextUtils.isEmpty(editPersonal.getText().toString())){
            ToastUtil.showShortToastUnder("请填写个人发票抬头");
            return ;
        }
        if(chooseType == 1  && TextUtils.isEmpty(editCompany.getText().toString())){
            ToastUtil.showShortToastUnder("请填写公司发票抬头");
            return ;
        }
        Map<String,Object> map = new LinkedHashMap<>();//有序
        // Example: editing a company header with the default box checked gives status=1, type=1,
        // buyerName from editCompany, the tax number, the four optional fields and the id of the
        // edited header.
        map.put("status",cbDef.isChecked() ? 1 : 0);
        map.put("type",chooseType);
        map.put("buyerName",editPersonal.getText().toString());
        if(chooseType == 1){
            if (TextUtils.isEmpty(editCompany.getText().toString())) {
                ToastUtil.showShortToastUnder("请填写公司抬头");
                return;
            }
                map.put("buyerName",editCompany.getText().toString());
            // Only the company name and tax number are required. Address, phone, bank and account
            // are sent even when they are empty.
            if (TextUtils.isEmpty(editNo.getText().toString())) {
                ToastUtil.showShortToastUnder("请填写公司税号");
                return;
            }
            map.put("buyerTaxNum",editNo.getText().toString());
            map.put("buyerAddress",editAddress.getText().toString());
            map.put("buyerTel",editPhone.getText().toString());
            map.put("buyerBankName",editBank.getText().toString());
            map.put("buyerAccount",editBankNo.getText().toString());
        }
        // Adding the id is what makes this an edit instead of a new header.
        if(item != null){
            map.put("id",item.getId());
            mPresenter.editHead(map);
        }else{
            mPresenter.addHead(map);
        }
    }

    @Override
    protected InvoiceP createPresenter() {
        return new InvoiceP();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_add_rise;
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String code) {
        disMissDialog(code);
    }

    /**
     * Header list and detail replies are ignored on this screen.
     */
    @Override
    public void getInvoiceHead(InvoiceHeadBean invoiceHeadBean) {

    }

    /**
     * Shows the server message whatever the code is. Only code 200 closes the screen, with result
     * code 10001 and the chosen type, so the caller can tell which kind of header was saved.
     */
    @Override
    public void addInvoiceHead(NoDataBean noDataBean) {
        ToastUtil.showShortToastUnder(noDataBean.getMessage());
        if(noDataBean.getCode() == 200){
            Intent intent = new Intent();
            intent.putExtra("chooseType",chooseType);
            setResult(10001,intent);
            finish();
        }
    }

    @Override
    public void getHeadDetail(HeadDetailBean headDetailBean) {


    }
}
