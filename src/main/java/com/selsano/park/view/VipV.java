/*
 * Extends BaseView with a VipInfoBean result and a buy result given as a raw OkHttp ResponseBody.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.VipInfoBean;

import okhttp3.ResponseBody;

public interface VipV extends BaseView {
    void getVipInfo(VipInfoBean infoBean);
    void buyResult(ResponseBody noDataBean);
}
