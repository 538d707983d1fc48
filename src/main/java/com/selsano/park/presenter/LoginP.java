/*
 * Drives the account screens by calling LoginM with a callback that passes each result on to the
 * LoginV. It covers sending a code to a phone, submitting and checking codes, binding or changing
 * a phone, reading the bind list, unbinding, reading user info and the wallet, and logging out.
 * Most methods show a loading dialog first and close it on both outcomes: with an empty message on
 * success and with the error on failure. getUserInfo and getLoginCode show no dialog, but their
 * failure path still calls dismissDialog, because that is where the error message goes. Several
 * calls share a view method: submitCode and bindPhone both end in loginResult, and sendCode and
 * getLoginCode both end in sendCodeResult.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.BindListBean;
import com.selsano.park.entity.LoginBean;
import com.selsano.park.entity.MoneyWallet;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.SendCodeBean;
import com.selsano.park.entity.UserInfoBean;
import com.selsano.park.model.LoginM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.LoginV;

import java.util.Map;

//login界面的presenter层，分别对应相应的业务逻辑
public class LoginP extends BasePresenter<LoginV> {

    /**
     * Created in initModel. Each request method tests it for null and does nothing further when it
     * is null.
     */
    private LoginM model;

    @Override
    protected void initModel() {
        model = new LoginM();
    }

    /**
     * The phone string goes straight to the model, and no format check happens here.
     */
    public void sendCode(String phone) {
        mView.showDialog();
        if (model != null) {
            model.sendCode(phone, new ResultCallBack<SendCodeBean>() {
                @Override
                public void onSuccess(SendCodeBean sendCodeBean) {
                    // mView is re-checked because the callback may run after the view has been
                    // cleared; the reply is then discarded.
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.sendCodeResult(sendCodeBean);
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
     * Calls the model's commitCode with the caller's map. A successful login comes back as a
     * LoginBean through loginResult, the same path bindPhone uses.
     */
    public void submitCode(Map<String, Object> map) {
        mView.showDialog();
        if (model != null) {
            model.commitCode(map,new ResultCallBack<LoginBean>() {
                @Override
                public void onSuccess(LoginBean loginBean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.loginResult(loginBean);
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
     * Runs without a loading dialog. On failure dismissDialog still receives the message, which is
     * the only way the error reaches the view.
     */
    public void getUserInfo() {
        if (model != null) {
            model.getUserInfo(new ResultCallBack<UserInfoBean>() {
                @Override
                public void onSuccess(UserInfoBean userInfoBean) {
                    if (mView != null) {
                        mView.getUserInfo(userInfoBean);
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
     * Like getUserInfo, this shows no dialog. Its result goes to sendCodeResult, so by view method
     * alone it cannot be told apart from a sendCode reply.
     */
    public void getLoginCode() {
        if (model != null) {
            model.getLoginCode(new ResultCallBack<SendCodeBean>() {
                @Override
                public void onSuccess(SendCodeBean codeBean) {
                    if (mView != null) {
                        mView.sendCodeResult(codeBean);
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
     * On success the view's logout receives the NoDataBean returned by the model.
     */
    public void logOut() {
        mView.showDialog();
        if (model != null) {
            model.logout(new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.logout(bean);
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
     * Unbinds a third-party account. The result arrives through logout, like logOut's.
     */
    public void unBindOther(Map<String, Object> params) {
        mView.showDialog();
        if (model != null) {
            model.unBindOther(params, new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.logout(bean);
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
     * The MoneyWallet reply goes to the view's moneyWallet, after the dialog is closed.
     */
    public void getMoneyWallet() {
        mView.showDialog();
        if (model != null) {
            model.getMoneyWallet(new ResultCallBack<MoneyWallet>() {
                @Override
                public void onSuccess(MoneyWallet bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.moneyWallet(bean);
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
     * The result is typed LoginBean and goes through loginResult, so the view handles a bind the
     * same way as a code login.
     */
    public void bindPhone(Map<String,Object> params) {
        mView.showDialog();
        if (model != null) {
            model.bindPhone(params, new ResultCallBack<LoginBean>() {
                @Override
                public void onSuccess(LoginBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.loginResult(bean);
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
     * Unlike bindPhone, a phone change returns a NoDataBean and reports through its own
     * updatePhone view method.
     */
    public void updatePhone(Map<String,Object> params) {
        mView.showDialog();
        if (model != null) {
            model.updatePhone(params, new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.updatePhone(bean);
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
     * Takes no parameters; the BindListBean goes to getBindList.
     */
    public void getBindList() {
        mView.showDialog();
        if (model != null) {
            model.getBindList(new ResultCallBack<BindListBean>() {
                @Override
                public void onSuccess(BindListBean bindListBean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getBindList(bindListBean);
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
     * The reply is a NoDataBean sent to checkCode rather than loginResult, so a successful check
     * does not go down the login path.
     */
    public void checkCode(Map<String,Object> params) {
        mView.showDialog();
        if (model != null) {
            model.checkCode(params, new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.checkCode(bean);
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
