package com.selsano.park.entity;

/**
 * Response envelope of one page of the wallet consumption log. Its records have the same fields
 * as the recharge records (id, createTime, money, giveMoney) and are listed together with them,
 * so the bean is a WalletRechargeBean: getData().getRecords() gives
 * List&lt;WalletRechargeBean.DataBean.RecordsBean&gt;.
 */
public class MoneyLogBean extends WalletRechargeBean {
}
