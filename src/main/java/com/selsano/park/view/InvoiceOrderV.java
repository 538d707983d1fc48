/*
 * Extends BaseView with one method. Its InvoiceOrderBean comes from the model package, not the
 * entity package.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.model.InvoiceOrderBean;

public interface InvoiceOrderV extends BaseView {
    void getInvoiceOrder(InvoiceOrderBean orderBean);
}
