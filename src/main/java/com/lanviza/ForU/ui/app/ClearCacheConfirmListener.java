/*
 * Confirmation callback for the clear-cache dialog. SettingActivity.clearCache runs only when the
 * reported button text equals the expectedTitle given at construction. Any other text, such as the
 * cancel button's, does nothing.
 */
package com.lanviza.ForU.ui.app;

import com.lanviza.ForU.core.callback.TextCallback;

class ClearCacheConfirmListener implements TextCallback
{
    final SettingActivity activity;

    final String expectedTitle;

    ClearCacheConfirmListener(SettingActivity activity, String expectedTitle)
    {
        this.activity = activity;
        this.expectedTitle = expectedTitle;
    }

    @Override
    public void onText(String selectedTitle)
    {
        if (expectedTitle.equals(selectedTitle))
        {
            activity.clearCache();
        }
    }
}
