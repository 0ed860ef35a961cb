/*
 * Sends a ticket-check request for one product and user through the RequestSender singleton.
 * CheckTicketsCallback passes the reply to the ProdErrorView.
 */
package com.lanviza.ForU.presenter.prod;

import android.content.Context;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.prod.CheckTicketsReqBody;
import com.lanviza.ForU.ui.prod.view.ProdErrorView;

public class CheckTicketsPresenter {

    /**
     * Package-visible so CheckTicketsCallback can report to it.
     */
    ProdErrorView view;
    private Context context;

    public CheckTicketsPresenter(Context context, ProdErrorView view) {
        this.context = context;
        this.view = view;
    }

    public void checkTickets(String prodId, Integer userCode) {
        CheckTicketsReqBody body = new CheckTicketsReqBody();
        body.setUserCode(userCode);
        body.setProdId(prodId);
        RequestSender.getInstance().send(7010, body, new CheckTicketsCallback(this));
    }
}
