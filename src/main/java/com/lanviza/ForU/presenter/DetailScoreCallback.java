/*
 * Turns a score-detail reply into a view update: the whole parsed body goes to showScoreDetail,
 * and a null reply or a null parse result shows the empty state.
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.user.score.DetailScoreResBody;

class DetailScoreCallback implements ResponseCallback {
    final DetailScorePresenter presenter;

    DetailScoreCallback(DetailScorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData res) {
        if(res != null) {
            DetailScoreResBody resBody = JsonUtils.fromJson(res.getBody(), DetailScoreResBody.class);
            if (resBody != null) {
                // The parsed body is handed over unchanged, so the view reads its fields itself.
                presenter.view.showScoreDetail(resBody);
            } else {
                presenter.view.showEmpty();
            }
        } else {
            presenter.view.showEmpty();
        }
    }
}
