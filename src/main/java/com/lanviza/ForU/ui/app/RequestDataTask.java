/*
 * Answers a page's request-data query while the detail screen is visible. It calls the named
 * function with the envelope from buildRequestJson, or with no argument (such as func()) when no
 * user is logged in.
 */
package com.lanviza.ForU.ui.app;

class RequestDataTask implements Runnable {

    final JsBridge bridge;
    final String data, func;

    RequestDataTask(JsBridge bridge, String data, String func) {
        this.bridge = bridge;
        this.data = data;
        this.func = func;
    }

    @Override
    public void run() {
        if (AdvDetailActivity.isVisible) {
            String jsonStr = bridge.activity.iUserInfo == null ? ""
                    : bridge.buildRequestJson(data);
            bridge.activity.webView.loadUrl("javascript:" + func + "(" + jsonStr
                    + ")");
        }
    }
}
