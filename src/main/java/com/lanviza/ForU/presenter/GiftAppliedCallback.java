/*
 * Delivers a page of the user's gift applications to MyAppliedView, converted by
 * MyAppliedPresenter.convertGiftApplies and tagged with the request's flag.
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.gift.MyGiftApplyResBody;

class GiftAppliedCallback implements ResponseCallback {
    final MyAppliedPresenter presenter;
    final String flag;

    GiftAppliedCallback(MyAppliedPresenter presenter, String flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    @Override
    public void onCallBack(ResponseData res) {
        // The progress argument is true only for a reply to a reload request.
        if("R".equals(flag)) {
            presenter.view.showProgress(true);
        } else {
            presenter.view.showProgress(false);
        }

        if(res != null) {
            MyGiftApplyResBody data = JsonUtils.fromJson(res.getBody(), MyGiftApplyResBody.class);
            if(data != null) {
                // A parsed body with no gift list still reaches showApplied as an empty list,
                // because convertGiftApplies returns a new list either way.
                presenter.view.showApplied(flag, presenter.convertGiftApplies(data.getApplyGiftList()));
            } else {
                presenter.view.showError(flag);
            }
        } else {
            presenter.view.showError(flag);
        }
    }
}
