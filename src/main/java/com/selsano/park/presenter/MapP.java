/*
 * Feeds the map screen with data fetched through MapM and handed to the MapV: car park lists,
 * coupons, the app version, screen tags, park types, the in-order data and home ads. Methods that
 * show a loading dialog dismiss it on both outcomes. getParkList and getOrder show no dialog,
 * though their failure path still passes the message to dismissDialog. getHomeAd and getAllCoupon
 * receive a raw ResponseBody, but getHomeAd only closes the dialog and passes the body nowhere.
 * getOtherCityId passes no callback, so nothing comes back to the view from it.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.AppVersionBean;
import com.selsano.park.entity.HomeCouponBean;
import com.selsano.park.entity.InOrderBean;
import com.selsano.park.entity.ParkBean;
import com.selsano.park.entity.ScreenBean;
import com.selsano.park.model.MapM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.MapV;

import java.util.Map;

import okhttp3.ResponseBody;

public class MapP extends BasePresenter<MapV> {

    /**
     * Assigned in initModel; the request methods call the model only when this is non-null.
     */
    private MapM model;

    @Override
    protected void initModel() {
        model = new MapM();
    }

    /**
     * Shows no loading dialog. The params map goes to the model as given, and the ParkBean goes to
     * getParkList.
     */
    public void getParkList(Map<String, Object> params) {
        if (model != null) {
            model.getParkList(params, new ResultCallBack<ParkBean>() {
                @Override
                public void onSuccess(ParkBean parkBean) {
                    // mView is re-checked because the callback may arrive after the view has been
                    // cleared.
                    if (mView != null) {
                        mView.getParkList(parkBean);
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

    public void getCoupon() {
        mView.showDialog();
        if (model != null) {
            model.getCoupon(new ResultCallBack<HomeCouponBean>() {
                @Override
                public void onSuccess(HomeCouponBean homeCouponBean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getCoupon(homeCouponBean);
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
     * The AppVersionBean reply is forwarded to getAppVersion only after the dialog is closed with
     * an empty message.
     */
    public void getAppVersion() {
        mView.showDialog();
        if (model != null) {
            model.getAppVersion(new ResultCallBack<AppVersionBean>() {
                @Override
                public void onSuccess(AppVersionBean appVersionBean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getAppVersion(appVersionBean);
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
     * On success the body is neither read nor forwarded; the view only sees its dialog close.
     */
    public void getHomeAd(Map<String, Object> map) {
        mView.showDialog();
        if (model != null) {
            model.getHomeAd(map, new ResultCallBack<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody responseBody) {
                    if (mView != null) {
                        mView.dismissDialog("");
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
     * The coupon data arrives as an unparsed ResponseBody and is forwarded as it is, leaving the
     * reading of it to the view.
     */
    public void getAllCoupon() {
        mView.showDialog();
        if (model != null) {
            model.getAllCoupon(new ResultCallBack<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody responseBody) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getAllCoupon(responseBody);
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
     * Calls the model's getScreenTag. This method and getParkType both get a ScreenBean, but they
     * deliver it to different view methods, getScreen and getParkType.
     */
    public void getScreen() {
        mView.showDialog();
        if (model != null) {
            model.getScreenTag(new ResultCallBack<ScreenBean>() {
                @Override
                public void onSuccess(ScreenBean screenBean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getScreen(screenBean);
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

    public void getParkType() {
        mView.showDialog();
        if (model != null) {
            model.getParkType(new ResultCallBack<ScreenBean>() {
                @Override
                public void onSuccess(ScreenBean screenBean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getParkType(screenBean);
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
     * Shows no dialog; the model's getInOrder result goes to the view's getInOrder.
     */
    public void getOrder() {
        if (model != null) {
            model.getInOrder(new ResultCallBack<InOrderBean>() {
                @Override
                public void onSuccess(InOrderBean inOrderBean) {
                    if (mView != null) {
                        mView.getInOrder(inOrderBean);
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
     * Only forwards params to getCityId. Because no callback is given, this presenter never hears
     * the outcome.
     */
    public void getOtherCityId(Map<String, Object> params) {
        if (model != null) {
            model.getCityId(params);

        }
    }
}
