/*
 * Timer task that clears the host activity's exitPending flag when it runs.
 */
package com.lanviza.ForU.ui.tabs;

import java.util.TimerTask;

/**
 * 重置标志Task
 */
class ResetFlagTask extends TimerTask {

    final TabHostActivity activity;

    ResetFlagTask(TabHostActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.exitPending = false;
    }
}
