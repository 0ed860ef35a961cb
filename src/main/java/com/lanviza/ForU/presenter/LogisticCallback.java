/*
 * Shows logistics info for a reply whose result code is 200; a null reply or any other code shows
 * the empty state.
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.app.logistics.LogisticInfoResBody;

class LogisticCallback implements ResponseCallback {
    final LogisticPresenter presenter;

    LogisticCallback(LogisticPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData res) {
        if(res != null && res.getResCode().intValue() == 200) {
            LogisticInfoResBody data = JsonUtils.fromJson(res.getBody(), LogisticInfoResBody.class);
            // The parsed body is passed on without a null check, so the view receives whatever
            // fromJson returns.
            presenter.view.showLogistics(data);
        } else {
            presenter.view.showEmpty();
        }
    }
}
