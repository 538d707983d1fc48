/*
 * Extends BaseView with upload, update and user-info results. upLoadResult repeats the signature
 * in FeedBackV, and getUserInfo the one in LoginV.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.UpLoadFileBean;
import com.selsano.park.entity.UserInfoBean;

public interface MyInfoV extends BaseView {

    void upLoadResult(UpLoadFileBean upLoadFileBean);

    void upDateUserInfo(NoDataBean noDataBean);

    void getUserInfo(UserInfoBean userInfoBean);
}
