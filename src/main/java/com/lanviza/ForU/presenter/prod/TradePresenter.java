/*
 * Drives the trade-submit screen through three separate requests on the RequestSender singleton.
 * They submit the trade, load the address list for a user code, and load the ticket count for a
 * product. Each reply handler writes to the same SubmitTradeView, and no call order is enforced
 * between the three.
 */
package com.lanviza.ForU.presenter.prod;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.prod.SubmitTradeReqBody;
import com.lanviza.ForU.model.beans.prod.TicketsSurplusCntReqBody;
import com.lanviza.ForU.model.beans.user.addr.AddrListReqBody;
import com.lanviza.ForU.ui.prod.view.SubmitTradeView;

public class TradePresenter {

    SubmitTradeView view;

    public TradePresenter(SubmitTradeView view) {
        this.view = view;
    }

    public void submitTrade(SubmitTradeReqBody body) {
        RequestSender.getInstance().send(7007, body, new SubmitTradeCallback(this));
    }

    public void loadAddrList(Integer currCode) {
        AddrListReqBody body = new AddrListReqBody();
        // The currCode argument fills the request's userCode field.
        body.setUserCode(currCode);
        RequestSender.getInstance().send(3001, body, new AddrListCallback(this));
    }

    public void loadSurplusCount(String prodId) {
        TicketsSurplusCntReqBody body = new TicketsSurplusCntReqBody();
        body.setProdId(prodId);
        RequestSender.getInstance().send(7006, body, new SurplusCntCallback(this));
    }
}
