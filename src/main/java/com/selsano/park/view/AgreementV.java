/*
 * Extends BaseView with one method that hands the view a NoDataBean as the agreement.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.NoDataBean;

public interface AgreementV extends BaseView {

    void getAgreement(NoDataBean noDataBean);

}
