/*
 * Maps the reply to a payByZhifubao request onto PayResultCallback calls. It uses the same
 * result-code handling as the UCoin handler, but parses PayByZhifubaoResBody and calls
 * onPayByZhifubaoResult on success.
 */
package com.lanviza.ForU.presenter.prod;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.prod.PayByZhifubaoResBody;

class PayZhifubaoCallback implements ResponseCallback {

    final PayPresenter presenter;

    PayZhifubaoCallback(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData data) {
        if (data == null) {
            presenter.view.onPayError(null);
            return;
        }
        // Only 315 forwards the server's description to onPayError. Code 220, other codes, a null
        // reply and a 200 whose body parses to null all pass null.
        switch (data.getResCode()) {
            case 200:
                PayByZhifubaoResBody resBody = JsonUtils.fromJson(data.getBody(), PayByZhifubaoResBody.class);
                if (resBody != null) {
                    // The parsed body is handed on whole; nothing here checks its fields.
                    presenter.view.onPayByZhifubaoResult(resBody);
                } else {
                    presenter.view.onPayError(null);
                }
                break;
            case 220:
                presenter.view.onPayError(null);
                break;
            case 315:
                presenter.view.onPayError(data.getResDesc());
                break;
            default:
                presenter.view.onPayError(null);
                break;
        }
    }
}
