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
	public void onFailure(String s, OSSException e) {
		Logger.log("Downloader---onFailure---s=" + s + "---e=" + e.getMessage());
		handler.sendEmptyMessage(UpgradeHandler.what_download_error);
	}

	@Override
	public void onProgress(String s, int i, int i2) {
		if (!downloader.finished) {
			double d = ((double) (i / 1024)) / (i2 / 1024);
			double d2 = d * 100;
			int i3 = ((double) ((int) d2)) < d2 ? ((int) d2) + 1 : (int) d2;
			if (i3 - downloader.lastProgress >= 5) {
				Logger.log("Downloader---onProgress---rate=" + i3);
				downloader.lastProgress = i3;
				Message message = Message.obtain();
				message.what = UpgradeHandler.what_update_progress;
				if (i3 < 100) {
					message.arg1 = i3;
				} else {
					message.arg1 = 100;
				}
				handler.sendMessage(message);
			}
		}
	}

	@Override
	public void onSuccess(String s, String s1) {
		downloader.finished = true;
		Logger.log("Downloader---onSuccess---s=" + s);
		Logger.log("Downloader---onSuccess---s1=" + s1);
		handler.sendEmptyMessage(UpgradeHandler.what_download_finish);
	}
}
