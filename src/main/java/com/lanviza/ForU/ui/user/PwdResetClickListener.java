/*
 * Handles back and submit on the reset-password screen. Submit reads the two trimmed password
 * fields and continues only if the presenter's validatePasswordReset accepts them.
 */
package com.lanviza.ForU.ui.user;

import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;

public class PwdResetClickListener extends DebouncedClickListener
{
  final PwdResetActivity activity;

  public PwdResetClickListener(PwdResetActivity activity)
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
      String inputPwd = this.activity.newPwdEdit.getText().toString().trim();
      String confirmPwd = this.activity.confirmEdit.getText().toString().trim();
      // An accepted pair hides the keyboard, shows progress and asks resetPassword to apply the
      // new password to paramId. A rejected pair does nothing further here, so no progress is
      // shown.
      if (this.activity.presenter.validatePasswordReset(inputPwd, confirmPwd)) {
        this.activity.dismissKeyboard(this.activity);
        this.activity.showProgressBar();
        this.activity.presenter.resetPassword(this.activity.paramId, inputPwd);
      }
      break;
    }
  }
}
