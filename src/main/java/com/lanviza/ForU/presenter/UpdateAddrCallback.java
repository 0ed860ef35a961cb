/*
 * Reports an address-update reply to the view: a non-null reply, whatever it holds, shows success,
 * and a null reply shows the update error.
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;

class UpdateAddrCallback implements ResponseCallback {
    final AddrPresenter presenter;

    UpdateAddrCallback(AddrPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData res) {
        if(res != null) {
            presenter.view.showUpdateSuccess();
        } else {
            presenter.view.showUpdateError();
        }
    }
}
