/*
 * Receives the final result of an UploadManager batch.
 */
package com.lanviza.ForU.core.upload;

import com.lanviza.ForU.model.beans.app.upload.UploadInfo;

/**
 * 上传结果监听器
 */
public interface UploadListener {
	/**
	 * The info carries the uploaded object names in upload order.
	 */
	public void onSuccess(UploadInfo info);

	public void onFailure();
}
