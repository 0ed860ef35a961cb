/*
 * Request body for looking up the numbers paid for under one order, keyed by order number.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 支付号码查询 - 请求体
 */
public class PayTicketsReqBody extends HttpBody {

    private static final long serialVersionUID = 1L;

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
