/*
 * Delivers countdown messages to BindPhoneActivity.handleCountdown on the handler's thread,
 * holding the activity only weakly.
 */
package com.lanviza.ForU.ui.user;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class CountdownHelper extends Handler {

    WeakReference<BindPhoneActivity> activityRef;

    public CountdownHelper(BindPhoneActivity activity) {
        activityRef = new WeakReference<BindPhoneActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        BindPhoneActivity activity = activityRef.get();
        // Once the activity has been collected, the message is dropped, so late timer ticks do
        // nothing.
        if (activity != null) {
            activity.handleCountdown(msg);
        }
    }

}
