/*
 * Calls onReviewAnswered on every reply, then onReviewPosted for any non-null response regardless
 * of its resCode, or onReviewFailed for null. ResponseHandler already maps code 220 to null.
 */
package com.lanviza.ForU.presenter.gift;

import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;

class ReleaseAppraiseCallback implements ResponseCallback {

    final GiftPresenter presenter;

    ReleaseAppraiseCallback(GiftPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData responseData) {
        presenter.view.onReviewAnswered();
        if (responseData != null) {
            presenter.view.onReviewPosted();
        } else {
            presenter.view.onReviewFailed();
        }
    }
}
