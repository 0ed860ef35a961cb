/*
 * Handles the winner-list reply for ProdUserListPresenter using the same view calls as the
 * applicant list. It clears the list, then shows the parsed user list or the empty state.
 */
package com.lanviza.ForU.presenter.prod;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.prod.WinnerListResBody;

class WinnerListCallback implements ResponseCallback {

    final ProdUserListPresenter presenter;

    WinnerListCallback(ProdUserListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData data) {

        // Clearing first means a null or non-200 reply leaves the list empty before showEmpty is
        // called, as in the applicant handler.
        presenter.view.clearApplyUsers();
        if (data == null || data.getResCode() != 200) {
            presenter.view.showEmpty();
            return;
        }
        WinnerListResBody respBody = JsonUtils.fromJson(data.getBody(), WinnerListResBody.class);
        if (respBody == null) {
            presenter.view.showEmpty();
            return;
        }
        presenter.view.showApplyUsers(respBody.getUserList());
    }
}
