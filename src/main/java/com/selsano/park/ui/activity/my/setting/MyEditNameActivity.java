/*
 * Lets the user edit their nickname. The commit button sends the field's text under the key name
 * through MyInfoP.editUserInfo. upDateUserInfo shows the server message and closes the screen on
 * code 200. A text watcher recolors the commit button as the field becomes empty or not, while the
 * empty check on commit is what actually blocks a blank name.
 */
package com.selsano.park.ui.activity.my.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.common.shape.RoundTextView;
import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.UpLoadFileBean;
import com.selsano.park.entity.UserInfoBean;
import com.selsano.park.presenter.MyInfoP;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.view.MyInfoV;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 编辑昵称
 */
public class MyEditNameActivity extends BaseActivity<MyInfoV, MyInfoP> implements MyInfoV {

    @BindView(R.id.edit_name)
    EditText editName;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_commit)
    RoundTextView btnCommit;

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("编辑昵称");
    }


    @OnClick({R.id.img_back, R.id.img_clear, R.id.btn_commit})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_clear:
                // Setting empty text fires afterTextChanged, which switches the commit button back
                // to its grey-on-white colors.
                editName.setText("");
                break;
            case R.id.btn_commit:
                // Only a fully empty string is refused; a name made of spaces passes
                // TextUtils.isEmpty and is sent as typed.
                if (TextUtils.isEmpty(editName.getText().toString())) {
                    ToastUtil.showShortToastUnder("用户昵称不能为空！");
                } else {
                    // A fresh map is built on each commit, so the request carries only the name
                    // key.
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("name", editName.getText().toString());
                    mPresenter.editUserInfo(data);
                }
                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The colors are only a cue: the button stays clickable either way, and the
                // isEmpty check in Click does the real gating.
                if (!TextUtils.isEmpty(editable.toString())) {
                    // The background is set through the RoundTextView delegate: c_EFFF45 with
                    // black text for a non-empty name, c_616161 with white text for an empty one.
                    btnCommit.getDelegate().setBackgroundColor(getColor(R.color.c_EFFF45));
                    btnCommit.setTextColor(getColor(R.color.black));
                } else {
                    btnCommit.getDelegate().setBackgroundColor(getColor(R.color.c_616161));
                    btnCommit.setTextColor(getColor(R.color.white));
                }
            }
        });
    }


    @Override
    protected MyInfoP createPresenter() {
        return new MyInfoP();
    }

    @Override
    public void upLoadResult(UpLoadFileBean upLoadFileBean) {

    }

    @Override
    public void upDateUserInfo(NoDataBean noDataBean) {
        // The message is toasted for any reply. Only code 200 closes the screen, so after a
        // failure the entered name stays in the field for a retry.
        ToastUtil.showShortToastUnder(noDataBean.getMessage());
        if (noDataBean.getCode() == 200) {
            finish();
        }
    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {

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
    protected int createLayout() {
        return R.layout.activity_my_edit_name;
    }
}
