/*
 * Extends BaseView with a MessageBean result and a NoDataBean result from getCustomer.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.MessageBean;
import com.selsano.park.entity.NoDataBean;

public interface MessageV extends BaseView {

    void getMessageList(MessageBean messageBean);

    void getCustomer(NoDataBean noDataBean);

}
