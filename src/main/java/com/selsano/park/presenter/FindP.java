/*
 * Drives a product discovery screen with four requests through FindM, each routed to a matching
 * FindV method. getFindTag takes no arguments and returns a FindTag. getProductList, getDetail and
 * getList each forward a map and return a FindProductBean, a ProductDetailBean or a
 * FindNewProductBean. Every method shows the dialog, and its callback dismisses it with an empty
 * message before delivering the bean, or with the model's message on failure. The methods share
 * only the model and mView fields, so their replies can arrive in any order if several run at
 * once.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.find.FindNewProductBean;
import com.selsano.park.entity.find.FindProductBean;
import com.selsano.park.entity.find.FindTag;
import com.selsano.park.entity.find.ProductDetailBean;
import com.selsano.park.model.FindM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.FindV;

import java.util.Map;

public class FindP extends BasePresenter<FindV> {
    private FindM model;

    @Override
    protected void initModel() {
        model = new FindM();
    }

    public void getFindTag() {
        mView.showDialog();
        if (null != model) {
            // No arguments are sent, and the tags arrive as one FindTag object for getFindTag.
            model.getFindTag(new ResultCallBack<FindTag>() {
                @Override
                public void onSuccess(FindTag findTag) {
                    if (null != mView) {
                        mView.dismissDialog("");
                        mView.getFindTag(findTag);
                    }
                }

                @Override
                public void onFail(String msg) {
                    if (null != mView) {
                        mView.dismissDialog(msg);
                    }
                }
            });
        }
    }

    public void getProductList(Map<String, Object> map) {
        mView.showDialog();
        if (null != model) {
            // The map is handed over unchanged, so any paging or filter keys the model needs must
            // already be in it.
            model.getProductList(map, new ResultCallBack<FindProductBean>() {
                @Override
                public void onSuccess(FindProductBean findProductBean) {
                    if (null != mView) {
                        mView.dismissDialog("");
                        mView.getProductList(findProductBean);
                    }
                }

                @Override
                public void onFail(String msg) {
                    if (null != mView) {
                        mView.dismissDialog(msg);
                    }
                }
            });
        }
    }

    public void getDetail(Map<String, Object> map) {
        mView.showDialog();
        if (null != model) {
            // Detail data comes back as a ProductDetailBean and is delivered through getDetail on
            // the view.
            model.getDetail(map, new ResultCallBack<ProductDetailBean>() {
                @Override
                public void onSuccess(ProductDetailBean findProductDetailBean) {
                    if (null != mView) {
                        mView.dismissDialog("");
                        mView.getDetail(findProductDetailBean);
                    }
                }

                @Override
                public void onFail(String msg) {
                    if (null != mView) {
                        // On failure nothing is delivered, and the view gets only the message
                        // through dismissDialog.
                        mView.dismissDialog(msg);
                    }
                }
            });
        }
    }

    /**
     * New product list. The map is passed unchanged, and the result is delivered through getNewList.
     */
    public void getList(Map<String, Object> map) {
        mView.showDialog();
        if (null != model) {
            model.getList(map, new ResultCallBack<FindNewProductBean>() {
                @Override
                public void onSuccess(FindNewProductBean findNewProductBean) {
                    if (null != mView) {
                        mView.dismissDialog("");
                        mView.getNewList(findNewProductBean);
                    }
                }

                @Override
                public void onFail(String msg) {
                    if (null != mView) {
                        mView.dismissDialog(msg);
                    }
                }
            });
        }
    }
}
