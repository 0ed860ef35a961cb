/*
 * Receives the image upload result for WishRelsUploader. On success it shows the returned image
 * URLs in the view and displays a success toast. An empty URL list is treated like a failed
 * upload.
 */
package com.lanviza.ForU.wish.presenter;

import com.lanviza.ForU.model.beans.app.upload.UploadInfo;
import com.lanviza.ForU.core.upload.UploadListener;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.util.ValidationUtils;

import java.util.List;

class UploadImagesCallback implements UploadListener {

	final WishRelsUploader uploader;

	UploadImagesCallback(WishRelsUploader uploader) {
		this.uploader = uploader;
	}

	@Override
	public void onFailure() {
		MyToast.makeText("图片上传失败");
	}

	@Override
	public void onSuccess(UploadInfo uploadInfo) {
		List<String> filePaths = uploadInfo.getImageUrls();
		// Even when the upload reports success, an empty URL list shows the failure toast and
		// leaves the view unchanged.
		if (!ValidationUtils.isEmpty(filePaths)) {
			uploader.view.showImages(filePaths);
			MyToast.makeText("图片上传成功");
		} else {
			// 弹出toast
			MyToast.makeText("图片上传失败");
		}
	}
}
