/*
 * Handles the server's reply to the key request made by UploadManager.uploadWithCredentials. When
 * the body parses and holds both keys, it saves them as received, sets the manager's credentials
 * to the decrypted pair and starts the pending upload with the path, name and type it was built
 * with. Any other reply posts the failure message and shows a toast.
 */
package com.lanviza.ForU.core.upload;

import android.util.Pair;

import com.lanviza.ForU.core.des.DES;
import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.app.upload.UploadTokenResBody;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.util.ValidationUtils;

class UploadTokenCallback implements ResponseCallback {

	final String localPath, remoteName, contentType;
	final UploadManager manager;

	UploadTokenCallback(UploadManager manager, String localPath,
			String remoteName, String contentType) {
		this.manager = manager;
		this.localPath = localPath;
		this.remoteName = remoteName;
		this.contentType = contentType;
	}

	@Override
	public void onCallBack(ResponseData responseData) {
		String accessKey = null;
		String screctKey = null;
		if (null != responseData) {
			UploadTokenResBody resBody = JsonUtils.fromJson(
					responseData.getBody(), UploadTokenResBody.class);
			if (null != resBody) {
				accessKey = resBody.getAccessKey();
				screctKey = resBody.getScrectKey();
				if (!ValidationUtils.isEmpty(accessKey)
						&& !ValidationUtils.isEmpty(screctKey)) {
					// Saved before decrypting, because loadCredentials decrypts what it reads.
					manager.saveCredentials(accessKey, screctKey);
					try {
						accessKey = DES.getInstance().decrypt(accessKey);
						screctKey = DES.getInstance().decrypt(screctKey);
					} catch (Exception e) {
						e.printStackTrace();
					}
					manager.credentials = new Pair<String, String>(accessKey,
							screctKey);
					// startUpload sets up the client, and its token generator reads these
					// credentials when signing.
					manager.startUpload(localPath, remoteName, contentType);
					return;
				}
			}
		}
		// Code 1 is the manager's failure message: it closes the dialog and calls onFailure.
		manager.handler.sendEmptyMessage(1);
		MyToast.makeText("服务连接失败");
	}
}
