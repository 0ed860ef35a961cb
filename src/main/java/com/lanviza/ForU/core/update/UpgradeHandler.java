/*
 * Defines the what codes for download progress, success and failure. It forwards each message to
 * an UpgradeManager held only weakly, ignoring messages once that manager has been collected.
 */
package com.lanviza.ForU.core.update;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class UpgradeHandler extends Handler {
	public static final int what_update_progress = 789;// 更新下载进度
	public static final int what_download_finish = 123;// 文件下载成功
	public static final int what_download_error = 456;// 下载过程出错
	WeakReference<UpgradeManager> managerRef;

	public UpgradeHandler(UpgradeManager manager) {
		managerRef = new WeakReference<UpgradeManager>(manager);
	}

	@Override
	public void handleMessage(Message msg) {
		UpgradeManager manager = managerRef.get();
		if (manager != null) {
			manager.handleDownloadMessage(msg);
		}
	}
}
