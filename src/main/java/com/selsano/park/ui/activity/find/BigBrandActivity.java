/*
 * Sets up a screen with the activity_big_brand layout and a FindP presenter. It implements FindV's
 * result callbacks with empty bodies, so any list, tag, product or detail data delivered to it is
 * ignored. Only the dialog callbacks do work, forwarding to the base activity's helpers.
 */
package com.selsano.park.ui.activity.find;

import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.FindListBean;
import com.selsano.park.entity.find.FindNewProductBean;
import com.selsano.park.entity.find.FindProductBean;
import com.selsano.park.entity.find.FindTag;
import com.selsano.park.entity.find.ProductDetailBean;
import com.selsano.park.presenter.FindP;
import com.selsano.park.view.FindV;

public class BigBrandActivity extends BaseActivity<FindV, FindP> implements FindV {
    @Override
    protected FindP createPresenter() {
        return new FindP();
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String tag) {
        disMissDialog(tag);
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_big_brand;
    }

    /**
     * Empty body: data handed here is discarded and nothing on screen changes.
     */
    public void getFindList(FindListBean findList) {

    }

    @Override
    public void getFindTag(FindTag findTag) {

    }

    @Override
    public void getNewList(FindNewProductBean newProductBean) {

    }

    @Override
    public void getProductList(FindProductBean productBean) {

    }

    @Override
    public void getDetail(ProductDetailBean detailBean) {

    }
}
