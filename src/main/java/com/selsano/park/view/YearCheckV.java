/*
 * View callbacks for the annual-check screen: the uploaded file result, the city list and the raw
 * order reply.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.CityBean;
import com.selsano.park.entity.UpLoadFileBean;

public interface YearCheckV extends BaseView {

    void upLoadResult(UpLoadFileBean upLoadFileBean);

    void getCityList(CityBean cityBean);

    /**
     * The raw order/payment reply as text.
     */
    void buyResult(String result);

}
