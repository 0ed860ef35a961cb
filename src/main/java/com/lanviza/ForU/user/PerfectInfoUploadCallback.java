/*
 * Finishes the icon upload for the profile completion form. The first returned image URL is set as
 * the user icon on the pending body, which is passed to the view's submitPerfectInfo. An upload
 * failure or an empty URL list shows the same toast.
 */
package com.lanviza.ForU.user;

import com.lanviza.ForU.core.upload.UploadListener;
import com.lanviza.ForU.model.beans.app.upload.UploadInfo;
import com.lanviza.ForU.model.beans.user.info.PerfectInfoReqBody;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.util.ValidationUtils;

import java.util.List;

class PerfectInfoUploadCallback implements UploadListener {

	final ProfileInfoPicker presenter;

	final PerfectInfoReqBody body;

	PerfectInfoUploadCallback(ProfileInfoPicker completePersonalPresenter, PerfectInfoReqBody body) {
		this.presenter = completePersonalPresenter;
		this.body = body;
	}

	@Override
	public void onFailure() {
		MyToast.makeText("头像上传失败，请稍候重试");
	}

	@Override
	public void onSuccess(UploadInfo upload) {
		List<String> images = upload.getImageUrls();
		if (!ValidationUtils.isEmpty(images)) {
			body.setUserIcon(images.get(0));
			presenter.view.submitPerfectInfo(body);
		} else {
			MyToast.makeText("头像上传失败，请稍候重试");
		}
	}

}
