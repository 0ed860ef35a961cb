/*
 * Runs after the set-password request returns, whatever the response. It hides progress, logs the
 * user out, clears forcedoffLineTime and marks the logout as manual in preferences, then opens the
 * login screen and finishes this activity.
 */
package com.lanviza.ForU.ui.user;

import android.content.SharedPreferences;

import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;

class PwdSetCallback
  implements ResponseCallback
{
  final PwdSetActivity activity;

  PwdSetCallback(PwdSetActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onCallBack(ResponseData respData) {
    this.activity.hideProgressBar();
    // respData is never examined, so a failed reply also forces the logout and the move to the
    // login screen.
    this.activity.iUserInfo = null;
    UserHelper.logout();

    SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
    editor.putString("forcedoffLineTime", "");
    editor.putBoolean("isManualLogout", true);
    editor.apply();

    Navigator.launch(this.activity.context, UserLoginActivity.class);
    this.activity.finish();
  }
}
