/*
 * Completes a feedback submission. The progress bar is hidden first in both cases. A non-null
 * response then shows a success toast and closes the screen, while null shows a failure toast and
 * leaves the screen open.
 */
package com.lanviza.ForU.ui.app;

import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.ui.view.MyToast;

class FeedbackCallback implements ResponseCallback {

	final FeedbackActivity activity;

	FeedbackCallback(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallBack(ResponseData responseData) {
		activity.hideProgressBar();
		if (responseData != null) {
			MyToast.makeText("反馈成功");
			activity.finish();
		} else {
			MyToast.makeText("反馈失败");
		}
	}

}
