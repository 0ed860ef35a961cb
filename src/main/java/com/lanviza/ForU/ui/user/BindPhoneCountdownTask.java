/*
 * Timer tick for the bind-phone countdown that posts empty message 0 to countdownHelper, so the
 * countdown work leaves the timer thread.
 */
package com.lanviza.ForU.ui.user;

import java.util.TimerTask;

class BindPhoneCountdownTask extends TimerTask {

    final BindPhoneActivity activity;

    BindPhoneCountdownTask(BindPhoneActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdownHelper.sendEmptyMessage(0);
    }
}
