/*
 * Extends BaseView with one method that passes a CollectBean to the implementing view.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.CollectBean;

public interface MyCollectV extends BaseView {

    void getCollect(CollectBean collectBean);

}
