/*
 * Answers the no-network dialog: if the pressed text equals the button label it was built with,
 * the app continues to the main screen, and any other text opens the system settings screen.
 */
package com.lanviza.ForU.base;

import android.content.Intent;
import android.provider.Settings;

import com.lanviza.ForU.core.callback.TextCallback;

class NetDialogListener implements TextCallback {
	final AppStartActivity activity;
	final String expectedResult;

	NetDialogListener(AppStartActivity activity, String expected) {
		this.activity = activity;
		this.expectedResult = expected;
	}

	@Override
	public void onText(String text) {
		if (expectedResult.equals(text)) {
			activity.enterMainScreen();
		} else {
			Intent intent = new Intent(Settings.ACTION_SETTINGS);
			activity.startActivity(intent);
		}
	}

}
