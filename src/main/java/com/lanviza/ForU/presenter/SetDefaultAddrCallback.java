/*
 * Reports a set-default-address reply to AddrPresenter's view; the reply body is not read, so any
 * non-null reply is success and null is failure.
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;

class SetDefaultAddrCallback implements ResponseCallback {
    final AddrPresenter presenter;

    SetDefaultAddrCallback(AddrPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData res) {
        if(res != null) {
            presenter.view.showDefaultSuccess();
        } else {
            presenter.view.showDefaultError();
        }
    }
}
