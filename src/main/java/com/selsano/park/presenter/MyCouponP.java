/*
 * Loads the user's coupons one page at a time. getMyCoupon shows the view's dialog and sends the
 * page map to MyCouponM. On success it dismisses the dialog with an empty string and hands the
 * MyCouponBean to the view; on failure it dismisses the dialog with the model's message.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.MyCouponBean;
import com.selsano.park.model.MyCouponM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.MyCouponV;

import java.util.Map;

public class MyCouponP extends BasePresenter<MyCouponV> {

    private MyCouponM model;


    @Override
    protected void initModel() {
        model = new MyCouponM();
    }

    /**
     * The page map reaches the model unchanged. mView must be non-null when this is called,
     * because only the callbacks check it.
     */
    public void getMyCoupon(Map<String, Object> page) {
        mView.showDialog();
        if (model != null) {
            model.getMyCoupon(page, new ResultCallBack<MyCouponBean>() {
                @Override
                public void onSuccess(MyCouponBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getMyCoupon(bean);
                    }
                }

                @Override
                public void onFail(String msg) {
                    if (mView != null) {
                        mView.dismissDialog(msg);
                    }
                }
            });
        }
    }
}
