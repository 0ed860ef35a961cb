/*
 * Routes clicks on the forgot-password screen. Back leaves the screen, the action button verifies
 * the typed code for the account, and the get-code button requests a code for that account.
 */
package com.lanviza.ForU.ui.user;

import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;

public class PwdForgotClickListener extends DebouncedClickListener
{
  final PwdForgotActivity activity;

  public PwdForgotClickListener(PwdForgotActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onEffectClick(View v) {
    // The account field is read and trimmed on every click, including back, before the view id is
    // checked.
    String account = this.activity.accountEdit.getText().toString().trim();
    switch (v.getId())
    {
    case R.id.ib_uigeneral_back:
      this.activity.onBackPressed();
      break;
    case R.id.tv_uigeneral_action:
      String validCode = this.activity.codeEdit.getText().toString().trim();
      this.activity.verifyCode(account, validCode);
      break;
    case R.id.get_code_button:
      this.activity.requestCode(account);
    }
  }
}
