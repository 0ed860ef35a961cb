/*
 * Handles the applicant list reply for ProdUserListPresenter. The view's list is cleared first, so
 * each reply replaces the list rather than adding to it. A null reply, a code other than 200, or a
 * body that parses to null leaves the list empty and shows the empty state.
 */
package com.lanviza.ForU.presenter.prod;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.prod.ApplyUserListResBody;

class ApplyUserListCallback implements ResponseCallback {

    final ProdUserListPresenter presenter;

    ApplyUserListCallback(ProdUserListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData responseData) {

        // Clearing before any check means even a failed reply empties what was shown.
        presenter.view.clearApplyUsers();
        if (responseData == null || responseData.getResCode() != 200) {
            presenter.view.showEmpty();
            return;
        }

        ApplyUserListResBody respBody = JsonUtils.fromJson(responseData.getBody(), ApplyUserListResBody.class);
        if (respBody == null) {
            presenter.view.showEmpty();
            return;
        }
        presenter.view.showApplyUsers(respBody.getUserList());

    }
}
