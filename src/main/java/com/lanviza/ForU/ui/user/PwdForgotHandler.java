/*
 * Forwards every message to the activity's handleCountdown while holding the activity only weakly.
 * Once the activity has been collected, messages are dropped silently instead of keeping it alive.
 */
package com.lanviza.ForU.ui.user;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class PwdForgotHandler extends Handler
{
  WeakReference<PwdForgotActivity> activityRef;

  public PwdForgotHandler(PwdForgotActivity activity)
  {
    this.activityRef = new WeakReference<PwdForgotActivity>(activity);
  }

  @Override
  public void handleMessage(Message msg) {
    PwdForgotActivity activity = this.activityRef.get();
    if (activity != null) {
      activity.handleCountdown(msg);
    }
  }
}
