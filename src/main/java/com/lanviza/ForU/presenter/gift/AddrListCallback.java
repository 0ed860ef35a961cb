/*
 * Handles the address-list reply for ApplyGiftPresenter. It parses the response body into
 * AddrListResBody and shows its list, or shows the empty-address state when the request failed or
 * the body did not parse.
 */
package com.lanviza.ForU.presenter.gift;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.user.addr.AddrListResBody;

class AddrListCallback implements ResponseCallback {

    final ApplyGiftPresenter presenter;

    AddrListCallback(ApplyGiftPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData responseData) {
        presenter.view.showLoading();
        if (responseData != null) {
            // fromJson returns null on malformed JSON, which leads to the empty-address branch.
            AddrListResBody addrListResBody = JsonUtils.fromJson(responseData.getBody(), AddrListResBody.class);
            if (addrListResBody != null) {
                presenter.view.showAddrList(addrListResBody.getAddrList());
            } else {
                presenter.view.showEmptyAddr();
            }
        } else {
            presenter.view.showEmptyAddr();
        }
    }
}
