/*
 * Runs one Alipay PayTask for the given order string and posts the raw result string as msg.obj
 * through the activity's payHelper.
 */
package com.lanviza.ForU.ui.prod;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

class PayTaskRunnable implements Runnable {

    final PayConfirmActivity activity;

    final String orderString;

    PayTaskRunnable(PayConfirmActivity confirmActivity, String string) {
        activity = confirmActivity;
        orderString = string;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        Log.d("order", orderString);
        // pay returns only when the payment flow ends, so the result is handed back as a Message
        // rather than used here.
        String result = alipay.pay(orderString);

        Message msg = new Message();
        msg.obj = result;
        activity.payHelper.sendMessage(msg);
    }
}
