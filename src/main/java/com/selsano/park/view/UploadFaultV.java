/*
 * Extends BaseView with an upload result and a NoDataBean result. Both signatures also appear in
 * FeedBackV.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.UpLoadFileBean;

public interface UploadFaultV extends BaseView {
    void upLoadResult(UpLoadFileBean upLoadFileBean);

    void addFeedBack(NoDataBean noDataBean);

}
