package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.CommitParkBean;
import com.selsano.park.entity.ReserveBean;

public interface ConfirmReserveV extends BaseView {

    void commitResult(CommitParkBean commitParkBean);

    void reserveResult(ReserveBean reserveBean);

    /**
     * The raw payment reply as text, read by the screen according to the chosen pay way.
     */
    void payResult(String result);

}
