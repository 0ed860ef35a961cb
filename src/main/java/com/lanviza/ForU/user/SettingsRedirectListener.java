/*
 * Opens the system Settings screen through LoginManager's context when the text it receives equals
 * the expected action string, and ignores any other text.
 */
package com.lanviza.ForU.user;

import android.content.Intent;
import android.provider.Settings;

import com.lanviza.ForU.core.callback.TextCallback;

class SettingsRedirectListener implements TextCallback {

    final LoginManager presenter;
    final String expectedAction;

    SettingsRedirectListener(LoginManager presenter, String expectedAction) {
        this.presenter = presenter;
        this.expectedAction = expectedAction;
    }

    @Override
    public void onText(String text) {
        // equals is called on expectedAction, so a null text simply does not match.
        if (expectedAction.equals(text)) {
            presenter.context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

}
