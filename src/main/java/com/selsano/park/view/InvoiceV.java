package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.HeadDetailBean;
import com.selsano.park.entity.InvoiceHeadBean;
import com.selsano.park.entity.NoDataBean;

/**
 * Extends BaseView with three results: an InvoiceHeadBean, a NoDataBean from adding a head, and a
 * HeadDetailBean.
 */
public interface InvoiceV extends BaseView {

    void getInvoiceHead(InvoiceHeadBean invoiceHeadBean);

    void addInvoiceHead(NoDataBean noDataBean);

    void getHeadDetail(HeadDetailBean headDetailBean);

}
