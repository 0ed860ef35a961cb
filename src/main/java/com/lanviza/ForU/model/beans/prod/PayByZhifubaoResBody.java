/*
 * Response to an Alipay payment request, carrying the order info string the server returns.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 支付宝支付 - 响应体
 */
public class PayByZhifubaoResBody extends HttpBody {

    private static final long serialVersionUID = 1L;

    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
