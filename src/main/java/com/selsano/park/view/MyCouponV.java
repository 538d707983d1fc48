/*
 * Extends BaseView with one method that passes a MyCouponBean to the implementing view.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.MyCouponBean;

public interface MyCouponV extends BaseView {

    void getMyCoupon(MyCouponBean myCouponBean);

}
