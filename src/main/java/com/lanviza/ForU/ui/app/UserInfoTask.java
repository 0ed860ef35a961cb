/*
 * Replies to a page's user query while the detail screen is visible. It calls the named function
 * with the logged-in user serialized by JsonUtils.
 */
package com.lanviza.ForU.ui.app;

import com.lanviza.ForU.http.JsonUtils;

class UserInfoTask implements Runnable {

    final JsBridge bridge;
    final String func;

    UserInfoTask(JsBridge bridge, String func) {
        this.bridge = bridge;
        this.func = func;
    }

    @Override
    public void run() {
        if (AdvDetailActivity.isVisible) {
            if (bridge.activity.iUserInfo != null) {
                bridge.activity.webView.loadUrl("javascript:"
                        + func
                        + "("
                        + JsonUtils
                        .toJson(bridge.activity.iUserInfo)
                        + ")");
            } else {
                // Without a logged-in user the function is still called, but with no argument, so
                // the page always receives a reply.
                bridge.activity.webView.loadUrl("javascript:" + func
                        + "()");
            }
        }
    }
}
