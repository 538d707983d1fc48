/*
 * Extends BaseView with one method that passes an InvoiceHistoryBean to the implementing view.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.InvoiceHistoryBean;

public interface InvoiceHistoryV extends BaseView {

    void getHistory(InvoiceHistoryBean invoiceHistoryBean);
}
