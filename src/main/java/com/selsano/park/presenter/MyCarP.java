/*
 * Presenter for the user's car list that passes fetch, add, delete and edit requests to a MyCarM
 * model and reports each outcome to the attached MyCarV. Every request method follows one pattern:
 * show the view's dialog, give the model a ResultCallBack, and when the reply comes either dismiss
 * the dialog and hand over the result, or dismiss it with the failure message. The callbacks check
 * mView for null because it may be null by the time the reply arrives. The opening showDialog call
 * has no such check, so a view must be attached when a request method is called.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.MyCarBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.model.MyCarM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.MyCarV;

import java.util.Map;

public class MyCarP extends BasePresenter<MyCarV> {

    /**
     * Set only by initModel. While it is null, every request method skips the model call.
     */
    private MyCarM model;


    @Override
    protected void initModel() {
        model = new MyCarM();
    }

    public void getMyCar() {
        // This runs before the model check, so the dialog is shown even when no request is sent.
        mView.showDialog();
        if (model != null) {
            model.getMyCar(new ResultCallBack<MyCarBean>() {
                @Override
                public void onSuccess(MyCarBean bean) {
                    if (mView != null) {
                        // Success passes an empty string to dismissDialog and then delivers the
                        // bean. Failure passes the model's message and delivers nothing.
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

    /**
     * The car map reaches the model unchanged, and no key or value is checked here. Success comes
     * back as a NoDataBean through the view's addCar.
     */
    public void addCar(Map<String, Object> car) {
        mView.showDialog();
        if (model != null) {
            model.addCar(car, new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.addCar(bean);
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
     * carId goes to the model as given, whether null, empty or a duplicate delete.
     */
    public void delCar(String carId) {
        mView.showDialog();
        if (model != null) {
            model.delCar(carId, new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.delCar(bean);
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
     * Same flow as addCar, but the reply is delivered through the view's editCar.
     */
    public void editCar(Map<String, Object> car) {
        mView.showDialog();
        if (model != null) {
            model.editCar(car, new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.editCar(bean);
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
