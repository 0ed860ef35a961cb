/*
 * Turns the SDK's upload callbacks into handler messages for UploadManager: 1 on failure, 3 after
 * storing the percent in the static progress field, and 4 carrying the object name on success.
 */
package com.lanviza.ForU.core.upload;

import android.os.Message;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.lanviza.ForU.core.util.Logger;

class UploadSaveCallback extends SaveCallback {

	final UploadManager manager;

	UploadSaveCallback(UploadManager manager) {
		this.manager = manager;
	}

	@Override
	public void onFailure(String fileName, OSSException e) {
		Logger.log("Upload---onFailure---fileName=" + fileName);
		e.printStackTrace();
		manager.handler.sendEmptyMessage(1);
	}

	@Override
	public void onProgress(String fileName, int current, int count) {
		// Adds 1 and caps the result at 100: current 50 of count 200 gives 25 + 1 = 26. The long
		// cast keeps current * 100 within range.
		UploadManager.progress = (int) (((long) current * 100) / count) + 1;
		if (UploadManager.progress >= 100)
			UploadManager.progress = 100;
		manager.handler.sendEmptyMessage(3);
	}

	@Override
	public void onSuccess(String name) {
		Message msg = new Message();
		msg.what = 4;
		msg.obj = name;
		manager.handler.sendMessage(msg);
	}
}
