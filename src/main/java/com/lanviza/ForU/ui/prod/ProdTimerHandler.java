/*
 * Drives two one-second loops. Message 1 refreshes ProdActivity's visible items through a soft
 * reference, and message 2 moves ElapsedTimer forward.
 */
package com.lanviza.ForU.ui.prod;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

class ProdTimerHandler extends Handler {

    SoftReference<ProdActivity> activityRef;

    public ProdTimerHandler(SoftReference<ProdActivity> ref) {
        activityRef = ref;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // 更新用户时间里面的倒计时
                ProdActivity.messageHandler.sendEmptyMessageDelayed(1, 1000L);
                ProdActivity current = activityRef.get();
                if (current != null) {
                    current.refreshVisibleItems();
                }
                break;
            case 2:
                // 更新统计里面的时间
                ElapsedTimer.elapsedMillis = ElapsedTimer.elapsedMillis + 1000L;
                ProdActivity.messageHandler.sendEmptyMessageDelayed(2, 1000L);
                break;
        }
    }
}
