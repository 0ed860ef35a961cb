/*
 * Confirmation callback for the logout dialog. SettingActivity.requestLogout runs only when the
 * reported button text equals the expectedTitle given at construction. Any other button text is
 * ignored.
 */
package com.lanviza.ForU.ui.app;

import com.lanviza.ForU.core.callback.TextCallback;

class LogoutConfirmListener implements TextCallback
{
    final SettingActivity activity;

    final String expectedTitle;

    LogoutConfirmListener(SettingActivity activity, String expectedTitle)
    {
        this.activity = activity;
        this.expectedTitle = expectedTitle;
    }

    @Override
    public void onText(String selectedTitle)
    {
        if (expectedTitle.equals(selectedTitle))
        {
            activity.requestLogout();
        }
    }
}
