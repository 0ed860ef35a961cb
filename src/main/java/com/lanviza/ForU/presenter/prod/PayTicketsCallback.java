/*
 * Handles the pay-tickets reply for PayTicketsPresenter. It reports to onTicketsResult when the
 * code is 200 and the body parses, and to onTicketsFailed otherwise.
 */
package com.lanviza.ForU.presenter.prod;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.prod.PayTicketsResBody;

class PayTicketsCallback implements ResponseCallback {

    final PayTicketsPresenter presenter;

    PayTicketsCallback(PayTicketsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData data) {
        // The reply is ignored entirely when the presenter's view is null. No other reply handler
        // for these presenters makes this check.
        if (presenter.view != null) {
            if (data == null || data.getResCode() != 200) {
                presenter.view.onTicketsFailed();
                return;
            }
            PayTicketsResBody resBody = JsonUtils.fromJson(data.getBody(), PayTicketsResBody.class);
            if (resBody != null) {
                presenter.view.onTicketsResult(resBody);
            } else {
                presenter.view.onTicketsFailed();
            }
        }
    }
}
