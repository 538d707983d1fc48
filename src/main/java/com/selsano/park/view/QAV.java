/*
 * Extends BaseView with a QABean result and a QaTypeBean result from getAllQa.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.QABean;
import com.selsano.park.entity.QaTypeBean;

public interface QAV extends BaseView {

    void getQAList(QABean qaBean);

    void getAllQa(QaTypeBean qaTypeBean);

}
