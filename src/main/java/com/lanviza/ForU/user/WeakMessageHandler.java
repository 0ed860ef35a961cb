/*
 * Passes each message to the SmsVerifier held through a weak reference, so the handler itself does
 * not keep the verifier reachable.
 */
package com.lanviza.ForU.user;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class WeakMessageHandler extends Handler {

    /**
     * 弱引用内部持有一个SmsVerifier
     */
    WeakReference<SmsVerifier> ref;

    public WeakMessageHandler(SmsVerifier manager) {
        this.ref = new WeakReference<>(manager);
    }

    @Override
    public void handleMessage(Message msg) {
        // Once the verifier has been collected, messages are dropped without any call.
        SmsVerifier verifier = ref.get();
        if (verifier != null) {
            verifier.handleEvent(msg);
        }
    }
}
