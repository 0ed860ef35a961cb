/*
 * Handles the trade-submit reply for TradePresenter. It clears the view's address list, then
 * reports a parsed result through onSubmitResult or an error through showErrorMessage.
 */
package com.lanviza.ForU.presenter.prod;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.prod.SubmitTradeResBody;

class SubmitTradeCallback implements ResponseCallback {

    final TradePresenter presenter;

    SubmitTradeCallback(TradePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData data) {

        // This runs before any check, so every reply clears the address list, including a null
        // one.
        presenter.view.clearAddrList();
        if (data == null) {
            presenter.view.showErrorMessage(null);
            return;
        }
        // Code 314 passes the server's getResDesc text. Code 220 and a 200 whose body parses to
        // null pass null. Any other code matches no case, so the view gets only the clearAddrList
        // call.
        switch (data.getResCode()) {
            case 200:
                SubmitTradeResBody body = JsonUtils.fromJson(data.getBody(), SubmitTradeResBody.class);
                if (body != null) {
                    presenter.view.onSubmitResult(body);
                } else {
                    presenter.view.showErrorMessage(null);
                }
                break;
            case 220:
                presenter.view.showErrorMessage(null);
                break;
            case 314:
                presenter.view.showErrorMessage(data.getResDesc());
                break;
        }
    }
}
