/*
 * Extends BaseView with one method that passes a BranchDetailBean to the implementing view.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.BranchDetailBean;

public interface BranchDetailV extends BaseView {

    void getBranchLogResult(BranchDetailBean branchDetailBean);

}
