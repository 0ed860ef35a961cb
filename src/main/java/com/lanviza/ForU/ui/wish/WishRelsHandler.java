/*
 * Main-thread handler that forwards compression results to WishRelsActivity.handleUploadResult,
 * holding the activity only weakly.
 */
package com.lanviza.ForU.ui.wish;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WishRelsHandler extends Handler {
    WeakReference<WishRelsActivity> activityRef;

    public WishRelsHandler(WishRelsActivity context) {
        super();
        activityRef = new WeakReference<WishRelsActivity>(context);
    }

    @Override
    public void handleMessage(Message msg) {
        WishRelsActivity activity = activityRef.get();
        // A message that arrives after the activity has been collected is dropped.
        if (null != activity) {
            activity.handleUploadResult(msg);
        }
    }
}
