/*
 * Forwards messages to an AdvDetailActivity held only through a weak reference, so a queued
 * message does not keep a finished activity reachable; messages that arrive after the activity has
 * been collected are dropped.
 */
package com.lanviza.ForU.ui.app;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class ActivityHandler extends Handler {

    WeakReference<AdvDetailActivity> activityRef;

    public ActivityHandler(AdvDetailActivity activity) {
        activityRef = new WeakReference<AdvDetailActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        AdvDetailActivity activity = activityRef.get();
        if (activity != null) {
            activity.handleMessage(msg);
        }
    }
}
