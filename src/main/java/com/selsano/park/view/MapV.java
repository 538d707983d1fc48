/*
 * Extends BaseView with seven result methods. getScreen and getParkType both take a ScreenBean.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.AppVersionBean;
import com.selsano.park.entity.HomeCouponBean;
import com.selsano.park.entity.InOrderBean;
import com.selsano.park.entity.ParkBean;
import com.selsano.park.entity.ScreenBean;

import okhttp3.ResponseBody;

public interface MapV extends BaseView {

    void getScreen(ScreenBean screenBean);

    void getCoupon(HomeCouponBean bean);

    /**
     * Receives the raw OkHttp ResponseBody instead of a parsed bean, so the implementer must parse
     * it; a ResponseBody can be read only once and should be closed.
     */
    void getAllCoupon(ResponseBody bean);

    void getParkList(ParkBean parkBean);

    void getParkType(ScreenBean screenBean);

    void getInOrder(InOrderBean orderBean);

    void getAppVersion(AppVersionBean appVersionBean);

}
