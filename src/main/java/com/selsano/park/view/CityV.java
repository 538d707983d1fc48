/*
 * Extends BaseView with one method that passes a CityBean to the implementing view.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.CityBean;

public interface CityV extends BaseView {

    void getCityList(CityBean cityBean);

}
