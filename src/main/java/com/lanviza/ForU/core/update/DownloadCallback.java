/*
 * Turns OSS download events into Handler messages using UpgradeHandler's what codes: failure and
 * success send empty messages, and progress is sent as a whole percentage in arg1. Progress
 * messages stop once onSuccess has set the downloader's finished flag.
 */
package com.lanviza.ForU.core.update;

import android.os.Handler;
import android.os.Message;

import com.alibaba.sdk.android.oss.callback.GetFileCallback;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.lanviza.ForU.core.util.Logger;

class DownloadCallback extends GetFileCallback {
	final ApkDownloader downloader;
	final Handler handler;

	DownloadCallback(ApkDownloader downloader, Handler handler) {
		this.downloader = downloader;
		this.handler = handler;
	}

	@Override
	public void onFailure(String objectKey, OSSException e) {
		Logger.log("Downloader---onFailure---s=" + objectKey + "---e=" + e.getMessage());
		handler.sendEmptyMessage(UpgradeHandler.what_download_error);
	}

	@Override
	public void onProgress(String objectKey, int currentSize, int totalSize) {
		if (!downloader.finished) {
			// Both sizes are cut to whole KB before dividing, and the percentage is then rounded
			// up; example: 333 KB of 1000 KB gives 33.3, reported as 34.
			double fraction = ((double) (currentSize / 1024)) / (totalSize / 1024);
			double percent = fraction * 100;
			int progress = ((double) ((int) percent)) < percent ? ((int) percent) + 1 : (int) percent;
			// Sends only when progress has risen by 5 or more since the last message; lastProgress
			// starts at 0, so the first message comes at 5% or later.
			if (progress - downloader.lastProgress >= 5) {
				Logger.log("Downloader---onProgress---rate=" + progress);
				downloader.lastProgress = progress;
				Message message = Message.obtain();
				message.what = UpgradeHandler.what_update_progress;
				if (progress < 100) {
					message.arg1 = progress;
				} else {
					message.arg1 = 100;
				}
				handler.sendMessage(message);
			}
		}
	}

	@Override
	public void onSuccess(String objectKey, String filePath) {
		downloader.finished = true;
		Logger.log("Downloader---onSuccess---s=" + objectKey);
		Logger.log("Downloader---onSuccess---s1=" + filePath);
		handler.sendEmptyMessage(UpgradeHandler.what_download_finish);
	}
}
