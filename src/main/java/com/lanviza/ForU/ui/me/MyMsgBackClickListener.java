/*
 * Closes the message screen on a debounced back-button tap by calling the activity's
 * onBackPressed.
 */
package com.lanviza.ForU.ui.me;

import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;

class MyMsgBackClickListener extends DebouncedClickListener {

    final MyMsgActivity activity;

    MyMsgBackClickListener(MyMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEffectClick(View v) {
        activity.onBackPressed();
    }
}
