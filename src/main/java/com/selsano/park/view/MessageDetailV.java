/*
 * Extends BaseView with a MessageServiceBean result and a QABean result. QAV's getQAList takes the
 * same QABean type.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.MessageServiceBean;
import com.selsano.park.entity.QABean;

public interface MessageDetailV extends BaseView {

    void getMessageDetail(MessageServiceBean messageServiceBean);

    void getDetail(QABean dataList);

}
