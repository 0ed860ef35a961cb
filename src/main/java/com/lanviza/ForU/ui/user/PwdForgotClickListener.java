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
    // The trimmed account is read on every click, before the switch. Verify and send-code both use
    // it.
    String account = this.activity.accountEdit.getText().toString().trim();
    switch (v.getId())
    {
    case R.id.common_actbar_iv_back:
      this.activity.onBackPressed();
      break;
    case R.id.common_actbar_tv_action:
      String validCode = this.activity.codeEdit.getText().toString().trim();
      this.activity.verifyCode(account, validCode);
      break;
    case R.id.pwdforgot_tv_send_code:
      this.activity.requestCode(account);
    }
  }
}
