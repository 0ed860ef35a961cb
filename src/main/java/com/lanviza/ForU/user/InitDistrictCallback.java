/*
 * Reports a district initialization request. Code 200 hands the view the same request body that
 * was sent, because the response body is not read. A missing response or any other code reports
 * failure.
 */
package com.lanviza.ForU.user;

import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.user.info.InitDistrictReqBody;

class InitDistrictCallback implements ResponseCallback {

	final ProfileInfoPicker presenter;

	final InitDistrictReqBody body;

	InitDistrictCallback(ProfileInfoPicker profileInfoPicker, InitDistrictReqBody body) {
		this.presenter = profileInfoPicker;
		this.body = body;
	}

	@Override
	public void onCallBack(ResponseData data) {
		if (data != null && data.getResCode() == 200) {
			presenter.view.onDistrictInitialized(body);
		} else {
			presenter.view.onDistrictInitFailed();
		}
	}

}
