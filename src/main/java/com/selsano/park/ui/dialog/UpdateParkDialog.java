/*
 * Lets a parking operator edit a park's hourly price, service price, total spaces and free spaces,
 * then saves them to the server. The constructor shows the prices divided by 100 and the counts as
 * given. The plus and minus buttons step the free count within its limits. Commit validates the
 * fields, multiplies the prices back by 100 and posts them with the park id. When the server
 * answers with code 200, the dialog closes and the caller's UpdateClick is told to refresh.
 */
package com.selsano.park.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

public class UpdateParkDialog extends Dialog {
    private Context mContext;
    @BindView(R.id.edit_park_number)
    EditText editParkNumber;
    @BindView(R.id.tv_all_park)
    EditText tvAllPark;
    @BindView(R.id.tv_park_money)
    EditText tvParkMoney;
    @BindView(R.id.tv_service_money)
    EditText tvServiceMoney;
    /**
     * Identifies the park in the update request; it is set once in the constructor.
     */
    private String parkId;
    /**
     * May be null, in which case a completed save only closes the dialog.
     */
    private UpdateClick updateClick;

    public UpdateParkDialog(Context context, int hourPrice,int servicePrice, int totalPark, int leisurePark, String id, UpdateClick updateClick) {
        super(context, R.style.dialog1);
        mContext = context;
        parkId=id;
        this.updateClick=updateClick;
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update_park, null);
        ButterKnife.bind(this, inflate);
        setContentView(inflate);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        Point size = new Point();
        d.getSize(size);
        // Screen width minus 240 pixels; for example, a 1080-pixel-wide screen gives an 840-pixel
        // dialog.
        p.width = size.x-240;
        getWindow().setAttributes(p);
        // Prices are shown in yuan with two decimals, such as 150 as "1.50", and commit multiplies
        // by 100 again, so a price keeps its fen.
        tvParkMoney.setText(Utils.changeMoney(""+hourPrice));
        tvServiceMoney.setText(Utils.changeMoney(""+servicePrice));
        tvAllPark.setText(""+totalPark);
        editParkNumber.setText(""+leisurePark);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_reduce, R.id.tv_add, R.id.tv_commit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // Increments only while the free count is below the total. For example, total 10
                // and free 9 becomes 10, and a further tap shows the limit toast.
                try {
                    if(Integer.parseInt(tvAllPark.getText().toString())>Integer.parseInt(editParkNumber.getText().toString())){
                        editParkNumber.setText(""+(Integer.parseInt(editParkNumber.getText().toString())+1));
                    }else{
                        ToastUtil.showShortToastUnder("剩余车位数不能大于车位总数");
                    }
                } catch (NumberFormatException e) {
                    ToastUtil.showShortToastUnder("请输入剩余车位数");
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_commit:
                if(TextUtils.isEmpty(editParkNumber.getText().toString())){
                    ToastUtil.showShortToastUnder("请输入剩余车位数");
                    return;
                }
                // Together with the empty check, commit accepts only a non-negative free count that
                // does not exceed the total; zero is accepted here.
                try {
                if(Integer.parseInt(editParkNumber.getText().toString())<0){
                    ToastUtil.showShortToastUnder("剩余车位数不能为小数或负数");
                    return;
                }
                if(Integer.parseInt(tvAllPark.getText().toString())>=Integer.parseInt(editParkNumber.getText().toString())){
                   // LinkedHashMap keeps the parameters in insertion order. Prices go as integers,
                   // counts as the raw field text.
                   Map<String,Object> map=new LinkedHashMap<>();
                   map.put("id",parkId);
                   map.put("hourPrice",new BigDecimal(tvParkMoney.getText().toString()).movePointRight(2).intValue());
                   map.put("servicePrice",new BigDecimal(tvServiceMoney.getText().toString()).movePointRight(2).intValue());
                   map.put("leisurePark",editParkNumber.getText().toString());
                   map.put("totalPark",tvAllPark.getText().toString());
                   updateParkNumber(map);
                }else{
                    ToastUtil.showShortToastUnder("剩余车位数不能大于车位总数");
                }
                } catch (NumberFormatException e) {
                    ToastUtil.showShortToastUnder("请输入正确的车位数和价格");
                }
                break;
            case R.id.tv_reduce:
                reduce();
                break;
        }
    }

    //修改剩余车位
    public void updateParkNumber(Map<String,Object> map) {
        HttpUtils.getInstance()
                .getApiserver("https://api.test.parking-service.example/", ApiService.class)
                .updateParkNumber(Utils.chargeQueryMap(map))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean o) {
                        // Another code means nothing was saved: the dialog stays open with the
                        // server's message.
                        if (o.getCode() != 200) {
                            ToastUtil.showShortToastUnder(o.getMessage());
                            return;
                        }
                        dismiss();
                        if (updateClick!=null){
                            updateClick.update();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShortToastUnder("修改失败，请重试");
                    }
                });

    }

    private void reduce() {
        // Decrements down to 0 and no further.
        try {
            if(Integer.parseInt(editParkNumber.getText().toString())>0){
                editParkNumber.setText(""+(Integer.parseInt(editParkNumber.getText().toString())-1));
            }else{
                ToastUtil.showShortToastUnder("剩余车位不能为负数");
            }
        } catch (NumberFormatException e) {
            ToastUtil.showShortToastUnder("请输入剩余车位数");
        }
    }

    public interface UpdateClick{
        void update();
    }
}
