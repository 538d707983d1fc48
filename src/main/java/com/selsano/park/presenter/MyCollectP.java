/*
 * Loads the user's collected items one page at a time. getCollect shows the view's dialog and asks
 * MyCollectM for the page the map describes. On success it dismisses the dialog with an empty
 * string and passes the CollectBean to the view; on failure it dismisses the dialog with the
 * model's message.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.CollectBean;
import com.selsano.park.model.MyCollectM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.MyCollectV;

import java.util.Map;

public class MyCollectP extends BasePresenter<MyCollectV> {

    private MyCollectM model;


    @Override
    protected void initModel() {
        model = new MyCollectM();
    }

    /**
     * The page map is forwarded as is, so the paging keys and values are whatever the caller puts
     * in. mView must be attached when this is called, because showDialog runs without a null
     * check.
     */
    public void getCollect(Map<String, Object> page) {
        mView.showDialog();
        if (model != null) {
            model.getCollect(page, new ResultCallBack<CollectBean>() {
                @Override
                public void onSuccess(CollectBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getCollect(bean);
                    }
                }

                @Override
                public void onFail(String msg) {
                    if (mView != null) {
                        mView.dismissDialog(msg);
                    }
                }
            });
        }
    }

}
