/*
 * Completes a home background update request. On code 200 the view gets the background URL from
 * the body that was sent, and the presenter redisplays the image stored at the view's home
 * background path. A missing response or any other code reports failure.
 */
package com.lanviza.ForU.home;

import android.content.Context;

import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.user.info.UpdateHomeBgReqBody;

class UpdateHomeBgCallback implements ResponseCallback {

	final UserInfoPresenter presenter;

	final UpdateHomeBgReqBody body;

	final Context context;

	UpdateHomeBgCallback(UserInfoPresenter userInfoPresenter, UpdateHomeBgReqBody body, Context context) {
		this.presenter = userInfoPresenter;
		this.body = body;
		this.context = context;
	}

	@Override
	public void onCallBack(ResponseData inData) {
		if (inData != null) {
			if (inData.getResCode() == 200) {
				presenter.view.onHomeBgUpdated(body.getHomeBg());
				presenter.displayCapturedImage(context);
			} else {
				presenter.view.onHomeBgUpdateFailed();
			}
		} else {
			presenter.view.onHomeBgUpdateFailed();
		}
	}

}
