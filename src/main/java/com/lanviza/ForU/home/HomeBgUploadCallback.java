/*
 * Finishes the home background upload by storing the first returned image URL in the pending
 * update body and handing that body to the home view; an upload failure shows a toast.
 */
package com.lanviza.ForU.home;

import com.lanviza.ForU.core.upload.UploadListener;
import com.lanviza.ForU.model.beans.app.upload.UploadInfo;
import com.lanviza.ForU.model.beans.user.info.UpdateHomeBgReqBody;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.util.ValidationUtils;

import java.util.List;

class HomeBgUploadCallback implements UploadListener {

	final UserInfoPresenter presenter;

	final UpdateHomeBgReqBody body;

	HomeBgUploadCallback(UserInfoPresenter userInfoPresenter, UpdateHomeBgReqBody body) {
		this.presenter = userInfoPresenter;
		this.body = body;
	}

	@Override
	public void onFailure() {
		MyToast.makeText("");
	}

	@Override
	public void onSuccess(UploadInfo upload) {
		List<String> images = upload.getImageUrls();
		// An empty URL list is treated like a failed upload, and only the first URL is kept.
		if (!ValidationUtils.isEmpty(images)) {
			body.setHomeBg(images.get(0));
			presenter.view.onHomeBgUploaded(body);
		} else {
			MyToast.makeText("");
		}
	}

}
