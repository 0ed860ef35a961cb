/*
 * Handles the change-password screen's back and action buttons. The action hides the keyboard,
 * then passes the login user's code and the three trimmed password fields to the presenter's
 * changePassword.
 */
package com.lanviza.ForU.ui.user;

import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;

public class PwdModifyClickListener extends DebouncedClickListener
{
  final PwdModifyActivity activity;

  public PwdModifyClickListener(PwdModifyActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onEffectClick(View v) {
    switch (v.getId())
    {
    case R.id.ib_uigeneral_back:
      this.activity.onBackPressed();
      break;
    case R.id.tv_uigeneral_action:
      this.activity.dismissKeyboard(this.activity);
      String oldPwd = this.activity.oldPwdEdit.getText().toString().trim();
      String newPwd = this.activity.newPwdEdit.getText().toString().trim();
      String confirmPwd = this.activity.confirmEdit.getText().toString().trim();
      // No field checks happen here; all three values, including the confirmation, go straight to
      // changePassword.
      this.activity.presenter.changePassword(this.activity.iUserInfo.getUserCode(), oldPwd, newPwd, confirmPwd);
    }
  }
}
