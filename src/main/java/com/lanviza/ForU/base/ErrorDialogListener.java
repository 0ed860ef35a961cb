/*
 * Handles the network-error dialog raised during an upgrade: after closing it, a forced "F"
 * upgrade exits the app and any other type continues to the main screen.
 */
package com.lanviza.ForU.base;

import com.lanviza.ForU.core.callback.TextCallback;
import com.lanviza.ForU.ui.view.MyDialog;
import com.lanviza.common.AppManager;

class ErrorDialogListener implements TextCallback {
	final AppStartActivity activity;
	final String upgradeType;

	ErrorDialogListener(AppStartActivity activity, String upgradeType) {
		this.activity = activity;
		this.upgradeType = upgradeType;
	}

	@Override
	public void onText(String text) {
		MyDialog.onCreate().cancelGeneralDialog();
		if ("F".equals(this.upgradeType)) {
			AppManager.getInstance().exitApp();
		} else {
			activity.enterMainScreen();
		}
	}
}
