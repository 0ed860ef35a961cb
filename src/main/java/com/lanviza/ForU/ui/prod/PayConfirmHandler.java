/*
 * Passes every message to PayConfirmActivity.handleAliPayResult through a weak reference. Messages
 * that arrive after the activity has been collected are dropped.
 */
package com.lanviza.ForU.ui.prod;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class PayConfirmHandler extends Handler {

    WeakReference<PayConfirmActivity> activityRef;

    public PayConfirmHandler(PayConfirmActivity confirmActivity) {
        activityRef= new WeakReference<>(confirmActivity);
    }

    @Override
    public void handleMessage(Message msg) {
        PayConfirmActivity activity;
        if ((activity = activityRef.get()) != null) {
            activity.handleAliPayResult(msg);
        }
    }
}
