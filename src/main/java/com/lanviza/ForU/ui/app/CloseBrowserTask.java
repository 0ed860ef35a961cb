/*
 * Closes the detail screen on a page request by running the activity's normal back handling, and
 * does nothing while the screen is not visible.
 */
package com.lanviza.ForU.ui.app;

class CloseBrowserTask implements Runnable {

    final JsBridge bridge;

    CloseBrowserTask(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        if (AdvDetailActivity.isVisible)
            bridge.activity.onBackPressed();
    }
}
