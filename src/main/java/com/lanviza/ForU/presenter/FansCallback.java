/*
 * Delivers a page of a user's fans to FansListView, tagged with the flag of the request that
 * produced it.
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.user.fans.FansListResBody;

class FansCallback implements ResponseCallback {
    final FansPresenter presenter;
    final String flag;

    FansCallback(FansPresenter presenter, String flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    @Override
    public void onCallBack(ResponseData res) {
        // Progress is passed as true only for replies to reload; replies to refresh and loadMore
        // pass false.
        if("R".equals(flag)) {
            presenter.view.showProgress(true);
        } else {
            presenter.view.showProgress(false);
        }

        if(res != null) {
            FansListResBody resBody = JsonUtils.fromJson(res.getBody(), FansListResBody.class);
            if (resBody != null) {
                // The third argument is false on both the success path and the error paths.
                presenter.view.showFans(flag, resBody.getFansList(), false);
            } else {
                presenter.view.showFansError(flag, false);
            }
        } else {
            presenter.view.showFansError(flag, false);
        }
    }
}
