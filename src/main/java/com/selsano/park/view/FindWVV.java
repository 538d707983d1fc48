package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;

public interface FindWVV extends BaseView {

    /**
     * The raw car-wash payment reply as text.
     */
    void washCommit(String result);

}
