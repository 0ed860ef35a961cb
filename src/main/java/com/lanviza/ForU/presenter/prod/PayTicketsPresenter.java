/*
 * Sends pay-tickets and refund requests for one order number through the RequestSender singleton.
 * Both report to the same RefundTicketsCallback view: payTickets replies arrive through
 * PayTicketsCallback, and refundPay replies through PayRefundCallback.
 */
package com.lanviza.ForU.presenter.prod;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.prod.PayRefundReqBody;
import com.lanviza.ForU.model.beans.prod.PayTicketsReqBody;
import com.lanviza.ForU.ui.prod.view.RefundTicketsCallback;

public class PayTicketsPresenter {

    /**
     * Package-visible so both reply handlers can reach it.
     */
    RefundTicketsCallback view;

    public PayTicketsPresenter(RefundTicketsCallback view) {
        this.view = view;
    }

    public void payTickets(String orderNo) {
        PayTicketsReqBody body = new PayTicketsReqBody();
        body.setOrderNo(orderNo);
        RequestSender.getInstance().send(7015, body, new PayTicketsCallback(this));
    }

    public void refundPay(String orderNo) {
        PayRefundReqBody body = new PayRefundReqBody();
        body.setOrderNo(orderNo);
        RequestSender.getInstance().send(7016, body, new PayRefundCallback(this));
    }
}
