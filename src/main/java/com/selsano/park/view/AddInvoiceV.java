/*
 * Extends BaseView with one method that delivers a commit result as a NoDataBean.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.NoDataBean;

public interface AddInvoiceV extends BaseView {

    void commitResult(NoDataBean noDataBean);

}
