/*
 * Reports an address-delete reply to the view; the body is never read, so a non-null reply alone
 * means success and null means failure.
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;

class DeleteAddrCallback implements ResponseCallback {
    final AddrPresenter presenter;

    DeleteAddrCallback(AddrPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData res) {
        if(res != null) {
            presenter.view.showDeleteSuccess();
        } else {
            presenter.view.showDeleteError();
        }
    }
}
