/*
 * Handles the address-list reply for TradePresenter. It hides the view's progress first, then
 * shows the parsed address list or a load error.
 */
package com.lanviza.ForU.presenter.prod;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.user.addr.AddrListResBody;

class AddrListCallback implements ResponseCallback {

    final TradePresenter presenter;

    AddrListCallback(TradePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData data) {
        // Progress is hidden on every path, before the null check, so a failed reply still clears
        // it.
        presenter.view.hideProgress();
        if (data == null) {
            presenter.view.showLoadError();
            return;
        }
        // The result code is not checked here. Only a null reply or a null parse result counts as
        // an error.
        AddrListResBody body = JsonUtils.fromJson(data.getBody(), AddrListResBody.class);
        if (body != null) {
            presenter.view.showAddrList(body.getAddrList());
        } else {
            presenter.view.showLoadError();
        }

    }
}
