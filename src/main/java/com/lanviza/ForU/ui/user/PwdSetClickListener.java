/*
 * Dispatches set-password clicks. The view with id 2131427645 always submits the password, while
 * the action button requests a logout when fromPage is "logout" and submits otherwise.
 */
package com.lanviza.ForU.ui.user;

import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;

public class PwdSetClickListener extends DebouncedClickListener
{
  final PwdSetActivity activity;

  public PwdSetClickListener(PwdSetActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onEffectClick(View v) {
    switch (v.getId())
    {
    case 2131427645:
      this.activity.submitPassword();
      break;
    case R.id.tv_uigeneral_action:
      if ("logout".equals(this.activity.fromPage))
        this.activity.requestLogout();
      else
        this.activity.submitPassword();
    }
  }
}
