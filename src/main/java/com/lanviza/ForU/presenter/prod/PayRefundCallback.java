/*
 * Handles the refund reply for PayTicketsPresenter. A 200 code with a parsed body goes to
 * onRefundResult, and any other outcome only hides progress.
 */
package com.lanviza.ForU.presenter.prod;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.prod.PayRefundResBody;

class PayRefundCallback implements ResponseCallback {

    final PayTicketsPresenter presenter;

    PayRefundCallback(PayTicketsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData data) {
        // Failures call hideProgress alone; the view gets no separate error callback.
        if (data == null || data.getResCode() != 200) {
            presenter.view.hideProgress();
            return;
        }
        PayRefundResBody resBody = JsonUtils.fromJson(data.getBody(), PayRefundResBody.class);
        if (resBody != null) {
            // On success, hideProgress is not called here; onRefundResult receives the parsed
            // body.
            presenter.view.onRefundResult(resBody);
        } else {
            presenter.view.hideProgress();
        }
    }
}
