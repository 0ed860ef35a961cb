/*
 * Hides loading, then shows the parsed gift detail for any non-null response, or the load-error
 * state for null.
 */
package com.lanviza.ForU.presenter.gift;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.gift.GiftDetailResBody;

class GiftDetailCallback implements ResponseCallback {

    final GiftPresenter presenter;

    GiftDetailCallback(GiftPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData responseData) {
        presenter.view.hideLoading();
        if (responseData != null) {
            GiftDetailResBody body = JsonUtils.fromJson(responseData.getBody(), GiftDetailResBody.class);
            // body is passed even when parsing returned null, so showDetail must cope with a null
            // argument.
            presenter.view.showDetail(body);
        } else {
            presenter.view.showLoadError();
        }
    }
}
