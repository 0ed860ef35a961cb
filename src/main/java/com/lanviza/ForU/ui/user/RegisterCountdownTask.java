package com.lanviza.ForU.ui.user;

import java.util.TimerTask;

/**
 * Runs on the timer thread, so it only posts message 0 to countdownHandler.
 */
class RegisterCountdownTask extends TimerTask {

    final UserRegisterActivity activity;

    RegisterCountdownTask(UserRegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdownHandler.sendEmptyMessage(0);
    }
}
