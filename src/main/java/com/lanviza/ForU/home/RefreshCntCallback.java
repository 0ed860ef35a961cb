/*
 * Passes the refresh-count response to the home view. It is parsed into RefreshCntResBody when the
 * response is present with code 200, and null is passed otherwise, so showRefreshCount gets null
 * on failure.
 */
package com.lanviza.ForU.home;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.user.info.RefreshCntResBody;

class RefreshCntCallback implements ResponseCallback {

	final UserInfoPresenter presenter;

	RefreshCntCallback(UserInfoPresenter userInfoPresenter) {
		this.presenter = userInfoPresenter;
	}

	@Override
	public void onCallBack(ResponseData inData) {
		if (inData != null && inData.getResCode() == 200) {
			RefreshCntResBody body = JsonUtils.fromJson(inData.getBody(), RefreshCntResBody.class);
			presenter.view.showRefreshCount(body);
		} else {
			presenter.view.showRefreshCount(null);
		}
	}

}
