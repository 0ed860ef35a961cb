/*
 * Turns an address-list reply into a view update: a parsed body shows its address list, and a null
 * reply or a null parse result shows the empty state.
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.user.addr.AddrListResBody;

class AddrListCallback implements ResponseCallback {
    final AddrListPresenter presenter;

    AddrListCallback(AddrListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData res) {
        if(res != null) {
            AddrListResBody resBody = JsonUtils.fromJson(res.getBody(), AddrListResBody.class);
            if (resBody != null) {
                // The list goes to the view without an empty check, so an empty list reaches
                // showAddrs rather than showEmpty.
                presenter.view.showAddrs(resBody.getAddrList());
            } else {
                presenter.view.showEmpty();
            }
        } else {
            presenter.view.showEmpty();
        }
    }
}
