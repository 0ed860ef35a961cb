package com.lanviza.ForU.presenter.prod;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.prod.CheckTicketsResBody;

/**
 * Only a 200 code with a parsed body reaches showTickets; every other outcome reaches
 * showLoadError.
 */
class CheckTicketsCallback implements ResponseCallback {

    final CheckTicketsPresenter presenter;

    CheckTicketsCallback(CheckTicketsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData data) {
        // A null reply and a non-200 code are treated alike and return before any parsing.
        if (data == null || data.getResCode() != 200) {

            presenter.view.showLoadError();
            return;
        }

        CheckTicketsResBody body = JsonUtils.fromJson(data.getBody(), CheckTicketsResBody.class);
        if (body == null) {
            presenter.view.showLoadError();
            return;
        }
        presenter.view.showTickets(body.getTickets());
    }
}
