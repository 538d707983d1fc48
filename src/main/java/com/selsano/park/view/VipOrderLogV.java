/*
 * Extends BaseView with one method that passes a VipOrderBean to the implementing view.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.VipOrderBean;

public interface VipOrderLogV extends BaseView {

    void getVipOrder(VipOrderBean vipOrderBean);

}
