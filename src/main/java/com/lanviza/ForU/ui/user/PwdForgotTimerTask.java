/*
 * On each timer tick, posts empty message 0 to the activity's countdownHandler, so the countdown
 * work runs on that handler's thread and not on the timer thread.
 */
package com.lanviza.ForU.ui.user;

import java.util.TimerTask;

class PwdForgotTimerTask extends TimerTask
{
  final PwdForgotActivity activity;

  PwdForgotTimerTask(PwdForgotActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run() {
    this.activity.countdownHandler.sendEmptyMessage(0);
  }
}
