/*
 * Hands the total-score response to the home view. A present response with code 200 is parsed into
 * TotalScoreResBody, and anything else sends null, so one view method covers both success and
 * failure.
 */
package com.lanviza.ForU.home;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.user.score.TotalScoreResBody;

class TotalScoreCallback implements ResponseCallback {

	final UserInfoPresenter presenter;

	TotalScoreCallback(UserInfoPresenter userInfoPresenter) {
		this.presenter = userInfoPresenter;
	}

	@Override
	public void onCallBack(ResponseData inData) {
		if (inData != null && inData.getResCode() == 200) {
			TotalScoreResBody body = JsonUtils.fromJson(inData.getBody(), TotalScoreResBody.class);
			presenter.view.showTotalScore(body);
		} else {
			presenter.view.showTotalScore(null);
		}
	}

}
