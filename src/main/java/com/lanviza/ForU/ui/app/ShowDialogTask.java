/*
 * Shows a page-supplied message through MyDialog's showKnowDialog in the activity's context, but
 * only while the detail screen is visible.
 */
package com.lanviza.ForU.ui.app;

import com.lanviza.ForU.ui.view.MyDialog;

class ShowDialogTask implements Runnable {

    final JsBridge bridge;
    final String msg;

    ShowDialogTask(JsBridge bridge, String msg) {
        this.bridge = bridge;
        this.msg = msg;
    }

    @Override
    public void run() {
        if (AdvDetailActivity.isVisible)
            MyDialog.onCreate().showKnowDialog(bridge.activity.context, msg);
    }
}
