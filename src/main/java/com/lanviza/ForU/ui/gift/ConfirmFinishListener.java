/*
 * Closes the I-want screen only when the chosen text exactly matches the confirm-yes string
 * resource; any other answer leaves the activity open.
 */
package com.lanviza.ForU.ui.gift;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.TextCallback;

class ConfirmFinishListener implements TextCallback {
    final GiftIWantActivity activity;

    ConfirmFinishListener(GiftIWantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onText(String data) {
        if (data.equals(activity.getString(R.string.finish_tips_yes))) {
            activity.finish();
        }
    }
}
