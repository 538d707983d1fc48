/*
 * Extends BaseView with a PaySetBean result and two NoDataBean results, one for signing and one
 * for unsigning.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.PaySetBean;

public interface PaySetV extends BaseView {

    void paySetResult(PaySetBean paySetBean);

    void unSign(NoDataBean noDataBean);

    void signAli(NoDataBean noDataBean);

}
