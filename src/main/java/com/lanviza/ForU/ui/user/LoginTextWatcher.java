/*
 * Keeps the login screen's clear buttons in step with their fields. After each edit, the clear
 * button next to the account or password input is shown while that field has text and hidden when
 * it is empty. Each instance is bound to one EditText, and that field's id picks the case.
 */
package com.lanviza.ForU.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.lanviza.ForU.R;
import com.lanviza.util.ValidationUtils;

class LoginTextWatcher implements TextWatcher {

    final UserLoginActivity activity;

    private EditText editText;

    public LoginTextWatcher(UserLoginActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A watcher built without a field does nothing.
        if (editText == null) {
            return;
        }

        switch (editText.getId()) {
            case R.id.accountInput: {
                if (ValidationUtils.isEmpty(activity.accountInput.getText())) {
                    // INVISIBLE rather than GONE keeps the button's space in the layout, so the
                    // row does not shift as text comes and goes.
                    activity.clearAccountButton.setVisibility(View.INVISIBLE);
                } else {
                    activity.clearAccountButton.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.pwdInput: {
                if (ValidationUtils.isEmpty(activity.pwdInput.getText())) {
                    activity.clearPwdButton.setVisibility(View.INVISIBLE);
                } else {
                    activity.clearPwdButton.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

}
