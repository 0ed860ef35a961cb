/*
 * Shows the BinGo dialog with the page-supplied message in the activity's context. Its callback
 * keeps this task, so the later reply can reach the same JavaScript function.
 */
package com.lanviza.ForU.ui.app;

import com.lanviza.ForU.ui.view.BinGoDialog;

class BinGoDialogTask implements Runnable {

    final JsBridge bridge;
    final String msg, func;

    BinGoDialogTask(JsBridge bridge, String msg, String func) {
        this.bridge = bridge;
        this.msg = msg;
        this.func = func;
    }

    @Override
    public void run() {
        BinGoDialog.onCreate().show(bridge.activity.context, msg,
                new BinGoCallback(this));
    }
}
