/*
 * Extends BaseView with four methods, each taking a different bean from the find package: a tag, a
 * product result, a product detail and a new-product result.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.find.FindNewProductBean;
import com.selsano.park.entity.find.FindProductBean;
import com.selsano.park.entity.find.FindTag;
import com.selsano.park.entity.find.ProductDetailBean;

public interface FindV extends BaseView {

    void getFindTag(FindTag findTag);

    void getProductList(FindProductBean findProductBean);

    void getDetail(ProductDetailBean productDetailBean);

    void getNewList(FindNewProductBean findNewProductBean);

}
