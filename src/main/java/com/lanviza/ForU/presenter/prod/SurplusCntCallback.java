/*
 * Handles the ticket-count reply for TradePresenter by passing getNeedCnt from the parsed body to
 * setTicketCount.
 */
package com.lanviza.ForU.presenter.prod;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.prod.TicketsSurplusCntResBody;

class SurplusCntCallback implements ResponseCallback {

    final TradePresenter presenter;

    SurplusCntCallback(TradePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData data) {
        // Failure is signalled by setTicketCount(null) rather than a separate error call. The
        // result code is not checked.
        if (data == null) {
            presenter.view.setTicketCount(null);
            return;
        }

        TicketsSurplusCntResBody body = JsonUtils.fromJson(data.getBody(), TicketsSurplusCntResBody.class);
        if (body != null) {
            presenter.view.setTicketCount(body.getNeedCnt());
        } else {
            presenter.view.setTicketCount(null);
        }
    }
}
