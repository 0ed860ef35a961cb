/*
 * Answers a page's version query while the detail screen is visible. It calls the named JavaScript
 * function with the app's version name as a single-quoted string argument.
 */
package com.lanviza.ForU.ui.app;

import com.lanviza.ForU.core.util.AppUtils;

class AppVersionTask implements Runnable {

    final JsBridge bridge;
    final String func;

    AppVersionTask(JsBridge bridge, String func) {
        this.bridge = bridge;
        this.func = func;
    }

    @Override
    public void run() {
        if (AdvDetailActivity.isVisible)
            bridge.activity.webView.loadUrl("javascript:" + func + "('"
                    + AppUtils.getVersionName() + "')");
    }
}
