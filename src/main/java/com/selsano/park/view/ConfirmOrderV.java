/*
 * Extends BaseView with four result methods, each taking a different bean type.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.CommitParkBean;
import com.selsano.park.entity.ConfirmOrderBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.PaySetBean;

public interface ConfirmOrderV extends BaseView {

    void getConfirmResult(ConfirmOrderBean confirmOrderBean);

    void commitOrder(CommitParkBean commitParkBean);

    /**
     * signAli and paySetResult have exactly the same signatures as in PaySetV, so a class that
     * implements both interfaces satisfies each pair with one method.
     */
    void signAli(NoDataBean noDataBean);

    void paySetResult(PaySetBean paySetBean);
}
