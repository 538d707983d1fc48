/*
 * Fills three areas: the points balance, the task list and the exchangeable-coupon list. initView
 * sends one presenter request for each, and the answer comes back through the matching BranchV
 * callback. That callback updates the screen only when the response code is 200. A tap on a task
 * leads back to MainActivity. A tap on a coupon opens CouponExchangeDialog, whose confirm calls
 * the presenter's exchange. exchangeResult then re-requests the balance and the coupon list.
 */
package com.selsano.park.ui.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.MainActivity;
import com.selsano.park.R;
import com.selsano.park.adapters.BranchAdapter;
import com.selsano.park.adapters.BranchExchangeAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.BranchExchangeBean;
import com.selsano.park.entity.BranchTaskBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.presenter.BranchP;
import com.selsano.park.ui.dialog.CouponExchangeDialog;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.view.BranchV;

/**
 * Points: the user's balance, the tasks that earn points and the coupons they buy. Exchanging
 * asks for confirmation first, then reloads the balance and the stock.
 */
public class MyBranchActivity extends BaseActivity<BranchV, BranchP> implements BranchV {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_branch)
    TextView tvBranch;
    @BindView(R.id.rv_branch_list)
    RecyclerView rvBranchList;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    private BranchAdapter branchAdapter;
    private BranchExchangeAdapter branchExchangeAdapter;

    @Override
    protected void initView() {
        // The adapters are created and attached before the three requests are sent, because each
        // result callback writes into one of these adapters.
        super.initView();
        tvTitle.setText("我的积分");
        branchAdapter = new BranchAdapter(this);
        branchAdapter.setOnItemClickListener(new BranchAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, BranchTaskBean.DataBean data) {
                // "去停车": back to the home tab. Finished tasks (status 0) do nothing.
                if (data.getStatus() != 0) {
                    Intent intent = new Intent(MyBranchActivity.this, MainActivity.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the
                    // activities above it, this one included, are finished instead of a new copy
                    // being stacked on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });
        rvBranchList.setLayoutManager(new LinearLayoutManager(this));
        rvBranchList.setAdapter(branchAdapter);
        branchExchangeAdapter = new BranchExchangeAdapter(this);
        branchExchangeAdapter.setOnItemClickListener(new BranchExchangeAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, final BranchExchangeBean.DataBean data) {
                // Status 0 has nothing left to exchange.
                if (data.getStatus() != 0) {
                    // The dialog gets the coupon's credit cost to display; data is declared final
                    // so the confirm callback can still read its id after this method returns.
                    new CouponExchangeDialog(MyBranchActivity.this, data.getCredits(), new CouponExchangeDialog.ConfirmClick() {
                        @Override
                        public void confirm() {
                            mPresenter.exchange(data.getId());
                        }
                    }).show();
                }
            }
        });
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        rvCoupon.setAdapter(branchExchangeAdapter);
        // The three requests are independent, and each answer arrives in its own callback below,
        // in whatever order the presenter delivers them.
        mPresenter.getBranchNumber();
        mPresenter.getBranchAll();
        mPresenter.getBranchExchange();
    }

    @OnClick({R.id.img_back, R.id.tv_branch_log})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_branch_log:
                startActivity(new Intent(this, BranchDetailActivity.class));
                break;
        }
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_my_branch;
    }

    @Override
    protected BranchP createPresenter() {
        return new BranchP();
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String msg) {
        disMissDialog(msg);
    }

    /**
     * data is the points balance.
     */
    @Override
    public void getBranchNumber(NoDataBean bean) {
        // A non-200 answer leaves the previous balance text in place.
        if (bean.getCode() == 200) {
            // getData() is shown through toString(), so the value appears exactly as the bean
            // holds it, without any formatting.
            tvBranch.setText(bean.getData().toString());
        }
    }

    @Override
    public void getBranchAll(BranchTaskBean bean) {
        // A non-200 answer keeps the current task rows instead of clearing them.
        if (bean.getCode() == 200) {
            branchAdapter.setmData(bean.getData());
        }
    }

    @Override
    public void getBranchExchange(BranchExchangeBean bean) {
        // As with the task list, only a 200 replaces the coupon rows.
        if (bean.getCode() == 200) {
            branchExchangeAdapter.setmData(bean.getData());
        }
    }

    @Override
    public void exchangeResult(NoDataBean bean) {
        // The server message is shown for failures as well as successes; only a 200 triggers the
        // two reloads, and the task list is not requested again.
        ToastUtil.showShortToastUnder(bean.getMessage());
        if (bean.getCode() == 200) {
            mPresenter.getBranchNumber();
            mPresenter.getBranchExchange();
        }
    }
}
