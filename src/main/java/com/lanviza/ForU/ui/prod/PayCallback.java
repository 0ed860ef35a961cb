/*
 * Ignores the returned text: it closes SubmitTradeActivity through AppManager and then finishes
 * the payment confirmation screen.
 */
package com.lanviza.ForU.ui.prod;

import com.lanviza.ForU.core.callback.TextCallback;
import com.lanviza.common.AppManager;

class PayCallback implements TextCallback {

    final PayConfirmActivity activity;

    PayCallback(PayConfirmActivity confirmActivity) {
        activity = confirmActivity;
    }

    @Override
    public void onText(String text) {
        AppManager.getInstance().finishActivity(SubmitTradeActivity.class);
        activity.finish();
    }
}
