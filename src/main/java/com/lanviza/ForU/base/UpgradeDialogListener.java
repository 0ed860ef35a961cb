/*
 * Answers the upgrade dialog: pressing the button whose text equals the "ok" string calls
 * openByType with the stored URL and type. Any other answer exits the app for a forced "F"
 * upgrade, or otherwise enters the main screen.
 */
package com.lanviza.ForU.base;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.TextCallback;
import com.lanviza.common.AppManager;

class UpgradeDialogListener implements TextCallback {
	final AppStartActivity activity;
	final String apkUrl;
	final String upgradeType;

	UpgradeDialogListener(AppStartActivity activity, String apkUrl, String upgradeType) {
		this.activity = activity;
		this.apkUrl = apkUrl;
		this.upgradeType = upgradeType;
	}

	@Override
	public void onText(String text) {
		if (text.equals(activity.getString(R.string.text_ok))) {
			activity.openByType(apkUrl, upgradeType);
		} else {
			if ("F".equals(this.upgradeType)) {
				AppManager.getInstance().exitApp();
			} else {
				activity.enterMainScreen();
			}
		}
	}
}
