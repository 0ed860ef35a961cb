/*
 * Shows a page-supplied message as a MyToast toast. Nothing is shown while the detail screen is
 * not visible.
 */
package com.lanviza.ForU.ui.app;

import com.lanviza.ForU.ui.view.MyToast;

class ShowToastTask implements Runnable {

    final JsBridge bridge;
    final String msg;

    ShowToastTask(JsBridge bridge, String msg) {
        this.bridge = bridge;
        this.msg = msg;
    }

    @Override
    public void run() {
        if (AdvDetailActivity.isVisible) {
            MyToast.makeText(msg);
        }
    }
}
