/*
 * Routes taps on the bind-phone screen to BindPhoneActivity: going back, requesting a verification
 * code for the typed number, and submitting the number together with the code.
 */
package com.lanviza.ForU.ui.user;

import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;

public class BindPhoneClickListener extends DebouncedClickListener {
    final BindPhoneActivity activity;

    public BindPhoneClickListener(BindPhoneActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onEffectClick(View v) {

        // The trimmed number is read on every tap, even for back, so the code and submit cases
        // both use the value shown at tap time.
        String tel = activity.phoneInput.getText().toString().trim();

        switch (v.getId()) {
            case R.id.ib_uigeneral_back:
                activity.onBackPressed();
                break;
            case R.id.txDelLei_yanzhengma: {
                // The send button is disabled before the request goes out, so repeat taps cannot
                // start a second request. Nothing here turns it back on.
                activity.sendCodeButton.setEnabled(false);
                activity.requestCode(tel);
                break;
            }
            case R.id.tv_uigeneral_action: {
                String code = activity.codeInput.getText().toString().trim();
                activity.submitBind(tel, code);
                break;
            }
        }
    }
}
