/*
 * When the reset reports any message text, this closes the forgot-password screen through
 * AppManager and then leaves the reset screen with onBackPressed. The text itself is ignored.
 */
package com.lanviza.ForU.ui.user;

import com.lanviza.ForU.core.callback.TextCallback;
import com.lanviza.common.AppManager;

class PwdResetCallback
  implements TextCallback
{
  final PwdResetActivity activity;

  PwdResetCallback(PwdResetActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onText(String msg) {
    AppManager.getInstance().finishActivity(PwdForgotActivity.class);
    this.activity.onBackPressed();
  }
}
