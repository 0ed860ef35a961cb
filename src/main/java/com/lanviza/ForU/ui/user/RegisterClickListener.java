/*
 * Dispatches taps on the registration screen of UserRegisterActivity. It handles back, clearing
 * the phone, password and verification fields, requesting a code, opening PrivacyRulesActivity,
 * and registering. The phone number is read and trimmed before the switch, and the code and
 * register cases both use it.
 */
package com.lanviza.ForU.ui.user;

import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.Navigator;

public class RegisterClickListener extends DebouncedClickListener {
    final UserRegisterActivity activity;

    public RegisterClickListener(UserRegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onEffectClick(View v) {

        String tel = activity.phoneEdit.getText().toString().trim();

        switch (v.getId()) {

            case R.id.ib_uigeneral_back:
                activity.onBackPressed();
                break;
            case R.id.btn_user_clear1: {
                activity.phoneEdit.setText("");
                break;
            }
            case R.id.btn_send_code: {
                // The send button is disabled before the request goes out, so repeat taps cannot
                // start a second request. Nothing here turns it back on.
                activity.codeButton.setEnabled(false);
                activity.requestVerifyCode(tel);
                break;
            }
            case R.id.btn_clear2: {
                activity.passwordEdit.setText("");
                break;
            }
            case R.id.btn_clear3: {
                activity.verifyCodeEdit.setText("");
                break;
            }
            case R.id.txt_agreement: {
                Navigator.launch(activity.activity, PrivacyRulesActivity.class);
                break;
            }
            case R.id.btn_register: {
                // Unlike the phone number and the code, the password is not trimmed, so spaces at
                // either end reach validateAndRegister.
                String pwd = activity.passwordEdit.getText().toString();
                String code = activity.agreementEdit.getText().toString().trim();
                activity.validateAndRegister(tel, pwd, code);
                break;
            }
        }
    }
}
