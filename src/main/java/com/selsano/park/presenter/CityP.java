/*
 * Fetches a city list for a given cityId through CityM and passes the CityBean to
 * CityV.getCityList. The view's dialog stays up until the callback closes it, with an empty
 * message on success or the model's message on failure.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.CityBean;
import com.selsano.park.model.CityM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.CityV;

public class CityP extends BasePresenter<CityV> {
    private CityM model;

    @Override
    protected void initModel() {
        model = new CityM();
    }

    public void getCityList(String cityId) {
        mView.showDialog();
        if (null != model) {
            // cityId goes to the model as given, and this class makes no check of its value.
            model.getCityList(cityId, new ResultCallBack<CityBean>() {
                @Override
                public void onSuccess(CityBean cityBean) {
                    if (null != mView) {
                        mView.dismissDialog("");
                        mView.getCityList(cityBean);
                    }
                }

                @Override
                public void onFail(String msg) {
                    if (null != mView) {
                        mView.dismissDialog(msg);
                    }
                }
            });
        }
    }
}
