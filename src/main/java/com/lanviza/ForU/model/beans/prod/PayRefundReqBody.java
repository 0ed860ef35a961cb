/*
 * Request body for a refund query, keyed by the order number as a string.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 退款查询 - 请求体
 */
public class PayRefundReqBody extends HttpBody {

    private static final long serialVersionUID = 1L;

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
