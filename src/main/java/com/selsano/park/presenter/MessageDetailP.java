/*
 * Loads one message's detail and one QA entry from MessageDetailM, with a loading dialog around
 * each call. The result goes to MessageDetailV; on failure only the error message goes to
 * dismissDialog.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.MessageServiceBean;
import com.selsano.park.entity.QABean;
import com.selsano.park.model.MessageDetailM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.MessageDetailV;

import java.util.Map;

public class MessageDetailP extends BasePresenter<MessageDetailV> {

    private MessageDetailM model;

    @Override
    protected void initModel() {
        model = new MessageDetailM();
    }

    /**
     * The params map is passed as it is, and the MessageServiceBean reply goes to
     * getMessageDetail.
     */
    public void getMessageDetail(Map<String, Object> params) {
        mView.showDialog();
        if (model != null) {
            model.getMessageDetail(params, new ResultCallBack<MessageServiceBean>() {
                @Override
                public void onSuccess(MessageServiceBean serviceBean) {
                    // The view is re-checked because it may have been cleared before the reply
                    // arrives.
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getMessageDetail(serviceBean);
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

    /**
     * Despite its name, this calls the model's getQA, and the QABean goes to the view's getDetail.
     */
    public void getDetail(Map<String, Object> params) {
        mView.showDialog();
        if (model != null) {
            model.getQA(params, new ResultCallBack<QABean>() {
                @Override
                public void onSuccess(QABean qaBean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getDetail(qaBean);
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
