/*
 * Receives the button text chosen in the cancel-download dialog; only when it equals the expected
 * exit label does it cancel the download, close the progress dialog and exit the app.
 */
package com.lanviza.ForU.core.update;

import com.lanviza.ForU.core.callback.TextCallback;

/**
 * 确认取消下载回调
 * 
 */
class UpgradeConfirmListener implements TextCallback {
	final String expectedName;
	final UpgradeManager manager;

	UpgradeConfirmListener(UpgradeManager manager, String expectedName) {
		this.manager = manager;
		this.expectedName = expectedName;
	}

	@Override
	public void onText(String name) {
		if (expectedName.equals(name)) {
			manager.cancelDownload();// 取消下载
			manager.dismissDownloadDialog();// 取消下载进度条
			manager.exitApp();// 退出应用
		}
	}
}
