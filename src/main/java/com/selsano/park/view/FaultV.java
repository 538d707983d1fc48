/*
 * Extends BaseView with one method that passes a FaultBean to the implementing view.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.FaultBean;

public interface FaultV extends BaseView {

    void getFaultList(FaultBean faultBean);

}
