/*
 * Requests one user's score details under code 3021; DetailScoreCallback receives the reply and
 * updates the view through the package-private view field.
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.user.score.DetailScoreReqBody;
import com.lanviza.ForU.ui.me.view.ScoreDetailView;

public class DetailScorePresenter {
    ScoreDetailView view;

    public DetailScorePresenter(ScoreDetailView view) {
        this.view = view;
    }

    public void loadScore(Integer userCode) {
        DetailScoreReqBody reqBody = new DetailScoreReqBody();
        reqBody.setUserCode(userCode);
        RequestSender.getInstance().send(3021, reqBody, new DetailScoreCallback(this));
    }
}
