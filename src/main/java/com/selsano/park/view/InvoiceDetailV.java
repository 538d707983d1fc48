/*
 * Extends BaseView with a detail result carrying InvoiceHistoryDetailBean and a resend result
 * carrying NoDataBean.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.InvoiceHistoryDetailBean;
import com.selsano.park.entity.NoDataBean;

public interface InvoiceDetailV extends BaseView {
    void getDetail(InvoiceHistoryDetailBean detailBean);
    void reSendResult(NoDataBean noDataBean);

}
