/*
 * Drives two one-second loops through the static TopicGiftActivity.timerHandler. Messages with
 * what 1 refresh the topic activity's adapter, and messages with what 2 advance
 * GiftStartTime.startTime by 1000 ms. The activity is held through a SoftReference, so once it is
 * cleared the refresh is skipped while the loop keeps going.
 */
package com.lanviza.ForU.ui.gift;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

/**
 * Each message re-posts itself one second later through TopicGiftActivity.timerHandler, so each loop
 * keeps ticking until its messages are removed.
 */
class TopicGiftTimerHandler extends Handler {

    SoftReference<TopicGiftActivity> activityRef;

    public TopicGiftTimerHandler(SoftReference<TopicGiftActivity> activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1:
                // The next tick is posted before the refresh, so a missing activity does not stop
                // this loop.
                TopicGiftActivity.timerHandler.sendEmptyMessageDelayed(1,
                        1000);
                TopicGiftActivity currentActivity = activityRef.get();
                if (currentActivity != null) {
                    currentActivity.refreshAdapter();
                }
                break;
            case 2:
                GiftStartTime.startTime += 1000;
                TopicGiftActivity.timerHandler.sendEmptyMessageDelayed(2,
                        1000);
                break;
        }
    }
}
