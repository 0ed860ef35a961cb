/*
 * Handles the reply to publishing a wish. On any non-null response it deletes the locally
 * remembered image files and then reports success. On null it only reports failure, so the files
 * stay on disk.
 */
package com.lanviza.ForU.wish.presenter;

import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.http.ResponseCallback;

/**
 * 提交心愿单的响应
 */
class SubmitRelsCallback implements ResponseCallback {

	final WishRelsUploader uploader;

	SubmitRelsCallback(WishRelsUploader uploader) {
		this.uploader = uploader;
	}

	@Override
	public void onCallBack(ResponseData resData) {
		// 提交心愿单成功
		if (resData != null) {
			//删除图片文件
			uploader.deleteLocalImages();
			uploader.view.onPublished();
		// 提交心愿单失败
		} else {
			uploader.view.onPublishFailed();
		}
	}
}
