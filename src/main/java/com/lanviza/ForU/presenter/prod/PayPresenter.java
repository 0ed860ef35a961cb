/*
 * Starts payments and reports payment failures. payByUCoin and payByZhifubao send a body built by
 * the caller, each with its own reply handler that reports to the PayResultCallback view.
 * reportPayFailure builds its body from the order number, user code and pay status, and its result
 * never reaches the view.
 */
package com.lanviza.ForU.presenter.prod;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.prod.PayByUCoinReqBody;
import com.lanviza.ForU.model.beans.prod.PayByZhifubaoReqBody;
import com.lanviza.ForU.model.beans.prod.PayFailuredReqBody;
import com.lanviza.ForU.ui.prod.view.PayResultCallback;

public class PayPresenter {

    /**
     * Package-visible so PayUCoinCallback and PayZhifubaoCallback can report results to it.
     */
    PayResultCallback view;

    public PayPresenter(PayResultCallback view) {
        this.view = view;
    }

    public void payByUCoin(PayByUCoinReqBody body) {
        RequestSender.getInstance().send(7017, body, new PayUCoinCallback(this));
    }

    public void payByZhifubao(PayByZhifubaoReqBody body) {
        RequestSender.getInstance().send(7008, body, new PayZhifubaoCallback(this));
    }


    public void reportPayFailure(String orderNo, Integer userCode, String payStatus) {
        PayFailuredReqBody body = new PayFailuredReqBody();
        body.setOrderNo(orderNo);
        body.setUserCode(userCode);
        body.setPayStatus(payStatus);
        // fire and forget: no response handling
        RequestSender.getInstance().send(7009, body, null);
    }
}
