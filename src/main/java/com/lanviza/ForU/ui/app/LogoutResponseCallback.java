/*
 * Completes a logout once the server reply arrives, whatever the reply contains. It hides the
 * progress bar, drops the activity's cached user info and calls UserHelper.logout. It then stores
 * the reset offline time, zeroed message counts and a manual-logout flag. Finally it removes any
 * third-party login, opens UserLoginActivity and finishes the settings screen.
 */
package com.lanviza.ForU.ui.app;

import android.content.SharedPreferences;

import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.ui.user.UserLoginActivity;
import com.lanviza.ForU.core.util.UserHelper;

class LogoutResponseCallback implements ResponseCallback
{
    final SettingActivity activity;

    LogoutResponseCallback(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCallBack(ResponseData responseData)
    {
        activity.hideProgressBar();
        activity.iUserInfo = null;
        UserHelper.logout();
        
       
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putString("forcedoffLineTime", "");
        editor.putBoolean("isManualLogout", true);
        editor.putInt("reminder_msg_count", 0);
        editor.putInt("myMsgCount", 0);
        editor.apply();
        
        activity.clearThirdPartyLogin();

        Navigator.launch(activity.activity, UserLoginActivity.class);

        activity.finish();
    }
}
