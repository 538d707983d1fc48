/*
 * Extends BaseView with four result methods: one takes a BranchTaskBean, one a BranchExchangeBean,
 * and two take NoDataBean. For those last two, only the method name tells the results apart.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.BranchExchangeBean;
import com.selsano.park.entity.BranchTaskBean;
import com.selsano.park.entity.NoDataBean;

public interface BranchV extends BaseView {

    void getBranchAll(BranchTaskBean branchTaskBean);

    void getBranchExchange(BranchExchangeBean branchExchangeBean);

    void exchangeResult(NoDataBean noDataBean);

    void getBranchNumber(NoDataBean noDataBean);

}
