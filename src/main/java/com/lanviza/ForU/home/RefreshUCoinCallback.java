/*
 * Parses a code-200 coin-refresh response into RefreshUCoinResBody and hands it to the home view's
 * showCoinRefresh. A missing response or any other code passes null instead, which the view
 * receives the same way as a body that failed to parse.
 */
package com.lanviza.ForU.home;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.user.info.RefreshUCoinResBody;

class RefreshUCoinCallback implements ResponseCallback {

	final UserInfoPresenter presenter;

	RefreshUCoinCallback(UserInfoPresenter userInfoPresenter) {
		this.presenter = userInfoPresenter;
	}

	@Override
	public void onCallBack(ResponseData inData) {
		if (inData != null && inData.getResCode() == 200) {
			RefreshUCoinResBody body = JsonUtils.fromJson(inData.getBody(), RefreshUCoinResBody.class);
			presenter.view.showCoinRefresh(body);
		} else {
			presenter.view.showCoinRefresh(null);
		}
	}

}
