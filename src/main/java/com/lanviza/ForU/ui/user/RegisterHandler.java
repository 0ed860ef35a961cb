/*
 * Forwards registration countdown messages to UserRegisterActivity.handleCountdown, keeping only a
 * weak reference to the activity.
 */
package com.lanviza.ForU.ui.user;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class RegisterHandler extends Handler {

    WeakReference<UserRegisterActivity> activityRef;

    public RegisterHandler(UserRegisterActivity activity) {
        activityRef = new WeakReference<UserRegisterActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        UserRegisterActivity activity = activityRef.get();
        // After the activity has been collected, queued ticks are dropped instead of reaching a
        // screen that is gone.
        if (activity != null) {
            activity.handleCountdown(msg);
        }
    }

}
