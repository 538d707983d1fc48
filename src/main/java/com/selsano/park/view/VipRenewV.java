/*
 * Extends BaseView with one method that passes a RenewBean to the implementing view.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.RenewBean;

public interface VipRenewV extends BaseView {

    void getVipInfo(RenewBean renewBena);

}
