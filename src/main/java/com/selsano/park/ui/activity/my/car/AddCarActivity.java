/*
 * Lets the user enter a licence plate on a popup plate keyboard and saves it either as a new car
 * or as an edit of an existing one. initView sets up eight single-character cells and switches to
 * edit mode when the intent carries a "CarBean" extra, prefilling the cells and the keyboard from
 * that car. The keyboard's input listener copies each typed character into the cells and keeps
 * carNumber current. The save click turns the cells into a field map and sends it through MyCarP
 * to addCar or editCar. The presenter answers through the MyCarV callbacks, which close the screen
 * on code 200.
 */
package com.selsano.park.ui.activity.my.car;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.common.shape.RoundTextView;
import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.MyCarBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.presenter.MyCarP;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.view.MyCarV;
import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.MessageHandler;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AddCarActivity extends BaseActivity<MyCarV, MyCarP> implements MyCarV {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_number1)
    RoundTextView tvNumber1;
    @BindView(R.id.tv_number2)
    RoundTextView tvNumber2;
    @BindView(R.id.tv_number3)
    RoundTextView tvNumber3;
    @BindView(R.id.tv_number4)
    RoundTextView tvNumber4;
    @BindView(R.id.tv_number5)
    RoundTextView tvNumber5;
    @BindView(R.id.tv_number6)
    RoundTextView tvNumber6;
    @BindView(R.id.tv_number7)
    RoundTextView tvNumber7;
    @BindView(R.id.tv_number8)
    TextView tvNumber8;
    @BindView(R.id.input_view)
    InputView mInputView;
    @BindView(R.id.btn_charge)
    Button btnCharge;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.cb_is_def)
    CheckBox cbIsDef;
    private PopupKeyboard mPopupKeyboard;
    /**
     * Cells in plate order: index i shows character i of the typed number, so the order of adds in
     * initView must match tvNumber1 to tvNumber8.
     */
    private List<TextView> carView = new ArrayList<>();
    /**
     * Latest plate text from the keyboard. The save click checks its length, while the saved
     * values come from the cells.
     */
    private String carNumber;
    /**
     * Car being edited, or null when adding. It decides the title, whether the checkbox is shown
     * and which presenter call the save makes.
     */
    private MyCarBean.DataBean item;
    /**
     * Updated by the type proxy whenever the plate type switches, and read once 7 characters are
     * typed.
     */
    private boolean isNewEnergy;

    @Override
    protected void initView() {
        super.initView();
        carView.add(tvNumber1);
        carView.add(tvNumber2);
        carView.add(tvNumber3);
        carView.add(tvNumber4);
        carView.add(tvNumber5);
        carView.add(tvNumber6);
        carView.add(tvNumber7);
        carView.add(tvNumber8);

        mPopupKeyboard = new PopupKeyboard(this);

        mPopupKeyboard.attach(mInputView, this);
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(true);
        // Puts the input on the first plate field so that typing starts at the province position.
        mInputView.performFirstFieldView();

        item = (MyCarBean.DataBean) getIntent().getSerializableExtra("CarBean");
        // Without the extra this is add mode: the default checkbox is hidden and the delete icon
        // keeps its layout visibility.
        if (item == null) {
            tvTitle.setText("新增车牌");
            cbIsDef.setVisibility(View.GONE);
        } else {
            tvTitle.setText("编辑");
            imgDelete.setVisibility(View.VISIBLE);
            cbIsDef.setVisibility(View.VISIBLE);
            cbIsDef.setChecked(item.isDefault());
            // Every plate part except noSix must be non-null, because each one is converted
            // with toString(). noSix is absent on a 7-character plate.
            tvNumber1.setText(item.getProvinceCode().toString());
            tvNumber2.setText(item.getCityCode().toString());
            tvNumber3.setText(item.getNoOne().toString());
            tvNumber4.setText(item.getNoTwo().toString());
            tvNumber5.setText(item.getNoThree().toString());
            tvNumber6.setText(item.getNoFour().toString());
            tvNumber7.setText(item.getNoFive().toString());
            tvNumber8.setText(item.getNoSix() == null ? "" : item.getNoSix().toString());
            carNumber = item.getFullNo();
            // Loads the stored full plate into the keyboard, so further typing edits that plate
            // instead of starting from empty input.
            mPopupKeyboard.getController().updateNumber(item.getFullNo());
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Both handlers are empty, so the keyboard's tips and errors are not shown to the user.
        mPopupKeyboard.getController().setMessageHandler(new MessageHandler() {
            @Override
            public void onMessageTip(final int tipId) {
            }

            @Override
            public void onMessageError(final int resId) {
            }
        });
        mPopupKeyboard.getController().setDebugEnabled(true)
                .setSwitchVerify(false)
                .bindLockTypeProxy(new KeyboardInputController.ButtonProxyImpl(btnCharge) {
                    @Override
                    public void onNumberTypeChanged(boolean newEnergy) {
                        super.onNumberTypeChanged(newEnergy);
                        isNewEnergy = newEnergy;
                    }
                });

        mPopupKeyboard.getController().addOnInputChangedListener(new OnInputChangedListener() {
            @Override
            public void onChanged(final String number, final boolean isCompleted) {
                // Clears every cell first, so removing characters leaves no stale text in later
                // cells.
                for (int i = 0; i < carView.size(); i++) {
                    carView.get(i).setText("");
                }
                // Example: a 7-character number fills cells 0 to 6 and leaves cell 7 (tvNumber8)
                // empty.
                for (int i = 0; i < number.length(); i++) {
                    carView.get(i).setText(number.substring(i, i + 1) + "");
                }
                // When 7 characters are typed in new-energy mode, the type button is clicked
                // through code, and that click passes through the proxy bound above.
                if (number.length() == 7) {
                    if (isNewEnergy) {
                        btnCharge.performClick();
                    }
                }
                carNumber = number;
                // Closes the keyboard as soon as the controller reports the plate complete.
                if (isCompleted) {
                    mPopupKeyboard.dismiss(AddCarActivity.this);
                }
            }

            @Override
            public void onCompleted(final String number, final boolean isAuto) {
                mPopupKeyboard.dismiss(AddCarActivity.this);
            }
        });
    }

    @OnClick({R.id.img_back, R.id.ll_new_car, R.id.tv_add_car, R.id.img_delete})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_new_car:
                // An empty eighth cell means at most 7 characters. In that case the type button is
                // clicked; otherwise the keyboard is only reopened. Example: editing a 7-character
                // car and tapping this area clicks btnCharge.
                if (TextUtils.isEmpty(tvNumber8.getText().toString())) {
                    btnCharge.performClick();
                } else {
                    mPopupKeyboard.show(this);
                }
                break;

            case R.id.img_delete:
                // Deletes by the edited car's id. initView makes the icon visible only when item
                // is set.
                mPresenter.delCar(item.getId());
                break;

            case R.id.tv_add_car:
                // A plate needs at least 7 characters. With 6 typed characters the save shows the
                // incomplete-plate toast instead of calling the presenter.
                if (carNumber != null && carNumber.length() >= 7) {
                    // LinkedHashMap keeps the fields in plate order, from province through the
                    // last digit.
                    Map<String, Object> map = new LinkedHashMap<>();
                    map.put("provinceCode", tvNumber1.getText().toString());
                    map.put("cityCode", tvNumber2.getText().toString());
                    map.put("noOne", tvNumber3.getText().toString());
                    map.put("noTwo", tvNumber4.getText().toString());
                    map.put("noThree", tvNumber5.getText().toString());
                    map.put("noFour", tvNumber6.getText().toString());
                    map.put("noFive", tvNumber7.getText().toString());
                    // noSix is sent only for an 8-character plate, which matches the nullable
                    // noSix that initView reads.
                    if (!TextUtils.isEmpty(tvNumber8.getText().toString())) {
                        map.put("noSix", tvNumber8.getText().toString());
                    }
                    // Edits also send the default flag and the car id; new cars send neither.
                    if (item != null) {
                        map.put("isDefault", cbIsDef.isChecked());
                        map.put("id", item.getId());
                        mPresenter.editCar(map);
                    } else {
                        mPresenter.addCar(map);
                    }
                } else {
                    ToastUtil.showShortToastUnder("请输入完整的车牌");
                }

                break;
        }
    }

    @Override
    protected MyCarP createPresenter() {
        return new MyCarP();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_add_car;
    }

    @Override
    public void showDialog() {
        // Uses the base activity's dialog while a presenter request is in progress.
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String msg) {
        disMissDialog(msg);
    }

    /**
     * Empty because this screen never asks for the car list.
     */
    @Override
    public void getMyCar(MyCarBean myCarBean) {

    }

    @Override
    public void addCar(NoDataBean noDataBean) {
        // On code 200 the server message is shown as a toast and the screen closes. Any other code
        // leaves the user on the form with the entered plate.
        if (noDataBean.getCode() == 200) {
            ToastUtil.showShortToastUnder(noDataBean.getMessage());
            finish();
        }
    }

    @Override
    public void delCar(NoDataBean noDataBean) {
        // A successful delete closes the screen; the list screen reloads its cars when it resumes.
        if (noDataBean.getCode() == 200) {
            ToastUtil.showShortToastUnder(noDataBean.getMessage());
            finish();
        }
    }

    @Override
    public void editCar(NoDataBean noDataBean) {
        // Same handling as addCar: close only when the server returns code 200.
        if (noDataBean.getCode() == 200) {
            ToastUtil.showShortToastUnder(noDataBean.getMessage());
            finish();
        }
    }
}
