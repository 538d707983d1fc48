/*
 * Extends BaseView with an upload result and a feedback result. UploadFaultV declares the same two
 * signatures.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.UpLoadFileBean;

public interface FeedBackV extends BaseView {

    void upLoadResult(UpLoadFileBean upLoadFileBean);

    void addFeedBack(NoDataBean noDataBean);

}
