/*
 * Serializable carrier of goods and order fields for an invoice request. The five-argument
 * constructor sets only the name, order id, order number, price and type, so num, specType, unit
 * and invoiceDate stay null. The empty constructor leaves every field at its default, including
 * orderType at zero.
 */
package com.selsano.park.entity;

import java.io.Serializable;

public class ApplyInvoiceBean  implements Serializable {
    private String goodsName;
    private String num;
    private String price;
    private String specType;
    private String unit;
    private String invoiceDate;
    private String orderId;
    private String  orderNo;
    private int orderType;

    public ApplyInvoiceBean(String goodsName, String orderId, String orderNo,
                            String price, int orderType) {
        this.goodsName = goodsName;
        this.orderId = orderId;
        this.orderNo = orderNo;
        this.price = price;
        this.orderType = orderType;
    }

    public ApplyInvoiceBean() {
    }
}
