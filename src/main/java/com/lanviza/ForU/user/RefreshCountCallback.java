/*
 * Parses the reply body as RefreshCntResBody and passes it to the view; a null reply calls
 * onRefreshFailed instead.
 */
package com.lanviza.ForU.user;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.user.info.RefreshCntResBody;

class RefreshCountCallback implements ResponseCallback {
    final UserProfilePresenter presenter;

    RefreshCountCallback(UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData response) {
        if (response != null) {
            RefreshCntResBody body = JsonUtils.fromJson(response.getBody(),
                    RefreshCntResBody.class);
            // Whatever fromJson returns is passed on without a null check, so only a null reply
            // takes the failure path.
            presenter.view.showRefreshCount(body);
        } else {
            presenter.view.onRefreshFailed();
        }
    }

}
