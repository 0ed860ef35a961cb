/*
 * Handles the text answer of an exit confirmation. Only an answer equal to the stored account code
 * closes the app, after stopping any running download and resetting three cached preference
 * values.
 */
package com.lanviza.ForU.ui.tabs;

import android.content.SharedPreferences;

import com.lanviza.ForU.core.callback.TextCallback;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.update.DownloadNotifier;
import com.lanviza.common.AppManager;

/**
 * 退出确认回调
 */
class LogoutCallback implements TextCallback {

    final TabHostActivity activity;

    final String accountCode;

    LogoutCallback(TabHostActivity activity, String accountCode) {
        this.activity = activity;
        this.accountCode = accountCode;
    }
    @Override
    public void onText(String result) {
        // Any other answer, including null, leaves the app running.
        if (accountCode.equals(result)) {
            if (DownloadNotifier.isDownloading) {
                DownloadNotifier.getInstance().cancelDownload();
                DownloadNotifier.getInstance().cancelNotifications();
            }
            // apply writes asynchronously, and the reset is queued before exitApp. The ad flag,
            // location and gift rules are stored as false and empty strings.
            SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
            editor.putBoolean("is_closed_adv", false);
            editor.putString("iLocation", "");
            editor.putString("giftRuleData", "");
            editor.apply();
            AppManager.getInstance().exitApp();
        }
    }
}
