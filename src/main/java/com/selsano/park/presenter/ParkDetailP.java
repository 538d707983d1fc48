/*
 * Presenter for a car park's detail screen, backed by ParkDetailM. It loads the park, saves it as
 * a collected item, submits a parking order, fetches the fee rules and lists the user's cars.
 * Every method shows the view's dialog first, so a view must be attached when any of them is
 * called. When the model replies, the callback dismisses the dialog and passes the result to the
 * matching ParkDetailV method if mView is still non-null. On failure it only dismisses the dialog
 * with the model's message.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.CommitParkBean;
import com.selsano.park.entity.MoneyDetailBean;
import com.selsano.park.entity.MyCarBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.ParkDetailBean;
import com.selsano.park.model.ParkDetailM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.ParkDetailV;

import java.util.Map;

public class ParkDetailP extends BasePresenter<ParkDetailV> {

    /**
     * Set by initModel. A null model leaves the dialog shown with no request sent.
     */
    private ParkDetailM model;


    @Override
    protected void initModel() {
        model = new ParkDetailM();
    }

    /**
     * The params map is forwarded unchanged. The ParkDetailBean reply reaches the view through
     * getDetail.
     */
    public void getParkDetail(Map<String, Object> params) {
        mView.showDialog();
        if (model != null) {
            model.getParkDetail(params, new ResultCallBack<ParkDetailBean>() {
                @Override
                public void onSuccess(ParkDetailBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getDetail(bean);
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

    /**
     * Sends the park id to the model's collectPark. The NoDataBean reply goes to collectResult, so
     * the view learns only that the call succeeded.
     */
    public void collectPark(String parkId) {
        mView.showDialog();
        if (model != null) {
            model.collectPark(parkId, new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.collectResult(bean);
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

    /**
     * The order map goes to the model unchanged. Unlike the other write calls here, the reply is a
     * CommitParkBean, which reaches the view's commitOrder.
     */
    public void commitOrder(Map<String, Object> map) {
        mView.showDialog();
        if (model != null) {
            model.commitOrder(map, new ResultCallBack<CommitParkBean>() {
                @Override
                public void onSuccess(CommitParkBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.commitOrder(bean);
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

    /**
     * Fee rules for one park come back as a MoneyDetailBean and are delivered through
     * getMoneyDetail, not through a method named after the request.
     */
    public void getRuleMoney(String parkId) {
        mView.showDialog();
        if (model != null) {
            model.getRuleMoney(parkId, new ResultCallBack<MoneyDetailBean>() {
                @Override
                public void onSuccess(MoneyDetailBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getMoneyDetail(bean);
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

    /**
     * Lists the user's cars through this presenter's own model, so the car picker on this screen
     * needs no MyCarP. The MyCarBean goes to getMyCar.
     */
    public void getMyCar() {
        mView.showDialog();
        if (model != null) {
            model.getMyCar(new ResultCallBack<MyCarBean>() {
                @Override
                public void onSuccess(MyCarBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getMyCar(bean);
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
