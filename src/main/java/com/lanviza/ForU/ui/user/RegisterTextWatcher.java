/*
 * Reacts to edits in the registration fields; each instance is bound to one EditText, and that
 * field's id picks the case. The phone, password and verification inputs each show their clear
 * button while they hold text and hide it when empty. Phone edits also empty agreementEdit during
 * onTextChanged, before afterTextChanged updates the buttons.
 */
package com.lanviza.ForU.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.lanviza.ForU.R;
import com.lanviza.util.ValidationUtils;

class RegisterTextWatcher implements TextWatcher {

    final UserRegisterActivity activity;

    private EditText editText;

    public RegisterTextWatcher(UserRegisterActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A watcher with no field bound ignores the change.
        if (editText == null) {
            return;
        }

        switch (editText.getId()) {
            case R.id.txt_register_phone: {
                // 手机号变化时清空该输入
                activity.agreementEdit.setText("");
                break;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editText == null) {
            return;
        }

        switch (editText.getId()) {
            case R.id.txt_register_phone: {
                if (ValidationUtils.isEmpty(activity.phoneEdit.getText())) {
                    // INVISIBLE keeps the button's space in the layout, so the row does not reflow
                    // as text comes and goes.
                    activity.clearPhoneButton.setVisibility(View.INVISIBLE);
                } else {
                    activity.clearPhoneButton.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.txt_register_password: {
                if (ValidationUtils.isEmpty(activity.passwordEdit.getText())) {
                    activity.clearPasswordButton.setVisibility(View.INVISIBLE);
                } else {
                    activity.clearPasswordButton.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.txt_register_verify_code: {
                if (ValidationUtils.isEmpty(activity.verifyCodeEdit.getText())) {
                    activity.clearCodeButton.setVisibility(View.INVISIBLE);
                } else {
                    activity.clearCodeButton.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

}
