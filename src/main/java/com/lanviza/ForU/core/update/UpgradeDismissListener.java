/*
 * When the download progress dialog is dismissed, this makes sure it is closed and then asks
 * whether to cancel the download and exit.
 */
package com.lanviza.ForU.core.update;

import android.content.DialogInterface;

/**
 * 下载对话框关闭监听
 * 
 */
class UpgradeDismissListener implements DialogInterface.OnDismissListener {
	final UpgradeManager manager;

	UpgradeDismissListener(UpgradeManager manager) {
		this.manager = manager;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		manager.dismissDownloadDialog();
		manager.showConfirmDialog();
	}
};
