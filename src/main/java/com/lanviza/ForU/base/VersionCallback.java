/*
 * Routes the version-check reply: a non-null response goes to handleVersionResponse, while null
 * skips straight to the main screen.
 */
package com.lanviza.ForU.base;

import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;

class VersionCallback implements ResponseCallback {
	final AppStartActivity activity;

	VersionCallback(AppStartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallBack(ResponseData data) {
		if (data != null) {
			this.activity.handleVersionResponse(data);
		} else {
			this.activity.enterMainScreen();
		}
	}
}
