/*
 * Delivers messages to UploadManager.handleMessage on the thread whose looper the handler was
 * created on. It holds the manager weakly, so messages are dropped once the manager has been
 * collected.
 */
package com.lanviza.ForU.core.upload;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class UploadHandler extends Handler {

	WeakReference<UploadManager> managerRef;

	public UploadHandler(UploadManager manager) {
		managerRef = new WeakReference<UploadManager>(manager);
	}

	@Override
	public void handleMessage(Message msg) {
		UploadManager manager = managerRef.get();

		if (null != manager)
		manager.handleMessage(msg);
	}
}
