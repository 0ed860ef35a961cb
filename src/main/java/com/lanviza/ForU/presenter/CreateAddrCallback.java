/*
 * Reports an address-create reply to AddrPresenter's view: any non-null reply counts as success
 * whatever it contains, and null counts as failure.
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;

class CreateAddrCallback implements ResponseCallback {
    final AddrPresenter presenter;

    CreateAddrCallback(AddrPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData res) {
        if(res != null) {
            presenter.view.showCreateSuccess();
        } else {
            presenter.view.showCreateError();
        }
    }
}
