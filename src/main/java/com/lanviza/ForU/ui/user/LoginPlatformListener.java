package com.lanviza.ForU.ui.user;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.lanviza.ForU.core.util.Logger;

import java.util.HashMap;

/**
 * Every callback hides the progress first, whatever the action. Only action 8 goes further.
 */
class LoginPlatformListener
  implements PlatformActionListener
{
  final UserLoginActivity activity;

  LoginPlatformListener(UserLoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onCancel(Platform platform, int action)
  {
    this.activity.hideProgressBar();
    Logger.log("PlatformActionListener--------------onCancel");
    // A cancel is reported through authHandler as message 3, not handled directly.
    if (action == 8)
      this.activity.authHandler.sendEmptyMessage(3);
  }

  @Override
  public void onComplete(Platform platform, int action, HashMap<String, Object> res)
  {
    this.activity.hideProgressBar();
    Logger.log("PlatformActionListener--------------onComplete");
    // Success calls the activity directly with the authorised platform.
    if (action == 8)
      this.activity.onPlatformAuthorized(platform);
  }

  @Override
  public void onError(Platform platform, int action, Throwable throwable)
  {
    this.activity.hideProgressBar();
    Logger.log("PlatformActionListener--------------onError");
    if (action == 8) {
      // An error goes through authHandler as message 4. The stack trace is printed for every action.
      this.activity.authHandler.sendEmptyMessage(4);
    }
    throwable.printStackTrace();
  }
}
