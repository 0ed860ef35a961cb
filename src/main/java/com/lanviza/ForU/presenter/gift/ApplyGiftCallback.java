/*
 * Ends the loading state after a gift application and reports success only for resCode 200; other
 * codes reach onApplyFailed unchanged.
 */
package com.lanviza.ForU.presenter.gift;

import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;

class ApplyGiftCallback implements ResponseCallback {

    final ApplyGiftPresenter presenter;

    ApplyGiftCallback(ApplyGiftPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData responseData) {
        presenter.view.hideLoading();
        if (responseData != null) {
            if (responseData.getResCode() == 200) {
                presenter.view.onApplied();
            } else {
                presenter.view.onApplyFailed(responseData.getResCode());
            }
        } else {
            // A null response is reported as 220, the same code ResponseHandler already turns into
            // null.
            presenter.view.onApplyFailed(220);
        }
    }
}
