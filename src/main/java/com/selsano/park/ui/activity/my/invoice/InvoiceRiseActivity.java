/*
 * Shows the stored invoice headers of one kind, user (0) or company (1). The user can either pick
 * a header to hand back to the caller or open one for editing. initView reads the "pageType" and
 * "current" extras and sets up the adapter and the launcher for AddRiseActivity. onResume asks the
 * presenter to load headers. The presenter answers through getInvoiceHead, which marks the current
 * header and fills the list. A detail request answers through getHeadDetail, which opens the
 * editor. invoiceType, pageType and isAddEdit are shared between the click handlers, the resume
 * logic and the result callback, and together they decide which kind is loaded.
 */
package com.selsano.park.ui.activity.my.invoice;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.common.shape.RoundRelativeLayout;
import com.selsano.common.shape.RoundTextView;
import com.selsano.park.R;
import com.selsano.park.adapters.InvoiceRiseAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.HeadDetailBean;
import com.selsano.park.entity.InvoiceHeadBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.presenter.InvoiceP;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.view.InvoiceV;

public class InvoiceRiseActivity extends BaseActivity<InvoiceV, InvoiceP> implements InvoiceV {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_rise)
    RecyclerView rvRise;
    @BindView(R.id.rb_user)
    RadioButton rbUser;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.tv_add_rise)
    RoundTextView tvAddRise;
    @BindView(R.id.rl_head)
    RoundRelativeLayout rlHead;

    private InvoiceRiseAdapter invoiceRiseAdapter;
    /**
     * The kind of header being shown: 0 when the user radio is chosen, 1 for company. It is passed
     * both to the presenter and to AddRiseActivity.
     */
    private int invoiceType = 1;
    private ActivityResultLauncher<Intent> intentActivityResultLauncher;

    /**
     * Set to true once AddRiseActivity returns data, and never cleared in this class. From then
     * on, resumes keep the kind picked by the result instead of reloading the default.
     */
    private boolean isAddEdit = false;
    /**
     * The value -1 (the "pageType" extra is absent) means manage mode: the add button and head are
     * shown, and tapping an item opens it for editing. Any other value means pick mode.
     */
    private int  pageType;
    /**
     * The header the caller currently holds, or null. Its id marks the matching loaded item as
     * chosen.
     */
    private InvoiceHeadBean.DataBean currentChoose;

    @Override
    protected int createLayout() {
        return R.layout.activity_invoice_rise;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("抬头选择");
        pageType = getIntent().getIntExtra("pageType", -1);
        currentChoose = (InvoiceHeadBean.DataBean) getIntent().getSerializableExtra("current");
        // The adapter's type starts as pageType. Later setType calls replace it with invoiceType
        // whenever a kind is loaded.
        invoiceRiseAdapter = new InvoiceRiseAdapter(this,pageType);
        invoiceRiseAdapter.setType(pageType);
        invoiceRiseAdapter.setOnItemClickListener(new InvoiceRiseAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // When picking a header, hand the chosen one back; otherwise load it for editing
                if (pageType != -1) {
                    Intent intent = new Intent();
                    // The result is taken from the items' choose flags, not from the clicked
                    // position. If several items are flagged, the last one wins; if none is
                    // flagged, the intent carries no "chooseRise" extra.
                    for (int i = 0; i < invoiceRiseAdapter.getmData().size(); i++) {
                        if (invoiceRiseAdapter.getmData().get(i).isChoose()) {
                            intent.putExtra("chooseRise", invoiceRiseAdapter.getmData().get(i));
                        }
                    }
                    // The caller reads result code 10001 and the "chooseRise" extra. This activity
                    // is not finished here.
                    setResult(10001, intent);

                } else {
                    mPresenter.getDetail(invoiceRiseAdapter.getmData().get(position).getId());
                }
            }
        });
        rvRise.setLayoutManager(new LinearLayoutManager(this));
        rvRise.setAdapter(invoiceRiseAdapter);
        // The launcher must be registered before the activity is started, so it is created during
        // initView. It handles both adding and editing results.
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A result without data, such as a cancelled editor, changes nothing. Any chooseType
            // other than 0, including the missing-value default -1, selects company.
            if (result.getData() != null) {
                int chooseType = result.getData().getIntExtra("chooseType", -1);
                // The result arrives before the following onResume. Setting the flag here makes
                // that onResume skip its default reload, so this reload of the returned kind
                // stands.
                isAddEdit = true;
                if (chooseType == 0) {
                    rbUser.setChecked(true);
                    invoiceType = 0;

                } else {
                    rbCompany.setChecked(true);
                    invoiceType = 1;
                }
                invoiceRiseAdapter.setType(invoiceType);
                mPresenter.getInvoiceHead(invoiceType);
            }
        });

    }

    @OnClick({R.id.img_back, R.id.rb_user, R.id.rb_company, R.id.tv_add_rise})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rb_user:
                // Switching tabs updates the adapter's type before reloading, so the new rows are
                // shown for the right kind.
                invoiceType = 0;
                invoiceRiseAdapter.setType(0);

                mPresenter.getInvoiceHead(invoiceType);
                break;
            case R.id.rb_company:
                invoiceType = 1;
                invoiceRiseAdapter.setType(1);

                mPresenter.getInvoiceHead(invoiceType);
                break;
            case R.id.tv_add_rise:
                Intent intent = new Intent(this, AddRiseActivity.class);
                // The editor opens already set to the kind currently shown.
                intent.putExtra("invoiceType", invoiceType);
                intentActivityResultLauncher.launch(intent);
                break;
        }
    }

    @Override
    protected InvoiceP createPresenter() {
        return new InvoiceP();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: pageType 0 selects user and loads kind 0, then hides the add button and head.
        // pageType -1 skips the first two branches, then the else branch selects user and loads
        // kind 0 with the controls visible. pageType 2 loads nothing but still hides the controls.
        if (!isAddEdit) {
            if (pageType ==0){
                rbUser.setChecked(true);
                invoiceType = 0;
                invoiceRiseAdapter.setType(0);
                mPresenter.getInvoiceHead(invoiceType);

            } else if (pageType==1){
                rbCompany.setChecked(true);
                invoiceType = 1;
                invoiceRiseAdapter.setType(1);
                mPresenter.getInvoiceHead(invoiceType);
            }
            if (pageType != -1) {
                tvAddRise.setVisibility(View.GONE);
                rlHead.setVisibility(View.GONE);
            } else {
                rbUser.setChecked(true);
                invoiceType = 0;
                invoiceRiseAdapter.setType(0);
                mPresenter.getInvoiceHead(invoiceType);
            }
        }

    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String msg) {
        disMissDialog(msg);
    }

    @Override
    public void getInvoiceHead(InvoiceHeadBean invoiceHeadBean) {
        // Each loaded item whose id equals the caller's current header is marked chosen before the
        // list is shown. currentChoose must therefore have a non-null id.
        if (currentChoose!=null){
            for (int i = 0; i < invoiceHeadBean.getData().size(); i++) {
                if (currentChoose.getId().equals(invoiceHeadBean.getData().get(i).getId())) {
                    invoiceHeadBean.getData().get(i).setChoose(true);
                }
            }
        }


        // The whole adapter list is replaced on each load. Nothing from the previously shown kind
        // is kept.
        invoiceRiseAdapter.setmData(invoiceHeadBean.getData());
    }

    @Override
    public void addInvoiceHead(NoDataBean noDataBean) {
    }

    @Override
    public void getHeadDetail(HeadDetailBean detailBean) {
        // Only code 200 opens the editor. It passes the detail as "bean", and the editor's result
        // comes back through the same launcher callback. Any other code shows the server message
        // as a toast.
        if (detailBean.getCode() == 200) {
            Intent intent1 = new Intent(this, AddRiseActivity.class);
            intent1.putExtra("bean", detailBean.getData());
            intentActivityResultLauncher.launch(intent1);
        } else {
            ToastUtil.showShortToastUnder(detailBean.getMessage());
        }
    }
}
