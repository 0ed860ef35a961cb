/*
 * Forwards share-result messages to Share.handleMessage, on the looper of the thread that created
 * it, while holding Share only through a weak reference.
 */
package com.lanviza.ForU.core.share;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 用于分享异步回调的handler
 */
class ShareHandler extends Handler {
    
    WeakReference<Share> shareRef;
    
    public ShareHandler(Share share) {
        shareRef = new WeakReference<Share>(share);
    }

    /* (non-Javadoc)
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public void handleMessage(Message msg) {
        Share share = shareRef.get();
        // If Share has been collected, the message is dropped.
        if (share != null) {
            share.handleMessage(msg);
        }
    }
}
