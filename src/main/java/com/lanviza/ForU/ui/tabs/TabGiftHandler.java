/*
 * Runs the gift tab's two once-a-second loops on the thread that created it. Message 1 redraws the
 * fragment's countdowns; message 2 adds 1000 ms to GiftStartTime.startTime. Each message
 * reschedules itself through the static TabGiftFragment.handler, so a loop runs until the fragment
 * clears that handler's messages.
 */
package com.lanviza.ForU.ui.tabs;

import android.os.Handler;
import android.os.Message;

import com.lanviza.ForU.ui.gift.GiftStartTime;

import java.lang.ref.SoftReference;

class TabGiftHandler extends Handler {
    /**
     * If the soft reference has been cleared, the countdown tick still reschedules but redraws
     * nothing.
     */
    SoftReference<TabGiftFragment> fragmentRef;

    public TabGiftHandler(SoftReference<TabGiftFragment> fref) {
        this.fragmentRef = fref;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // refresh the gift countdowns every second
                TabGiftFragment.handler.sendEmptyMessageDelayed(1, 1000);
                TabGiftFragment currentFragment = fragmentRef.get();
                if (currentFragment != null) {
                    currentFragment.refreshCountdown();
                }
                break;
            case 2:
                // advance the shared start time by one second
                GiftStartTime.startTime += 1000;
                TabGiftFragment.handler.sendEmptyMessageDelayed(2, 1000);
                break;
        }
    }
}
