/*
 * Builds the user-and-advert payload for a page callback and passes it to the named JavaScript
 * function, but only while the detail screen is visible.
 */
package com.lanviza.ForU.ui.app;

import com.lanviza.ForU.core.util.AppUtils;
import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.model.entity.AdvDetailJsEntity;

class AppDataTask implements Runnable {

    final JsBridge bridge;
    final String func;

    AppDataTask(JsBridge bridge, String func) {
        this.bridge = bridge;
        this.func = func;
    }

    @Override
    public void run() {
        if (AdvDetailActivity.isVisible) {
            // Stays empty when no user is logged in, so the page then gets a call with no
            // argument, such as func().
            String jsonStr = "";
            if (bridge.activity.iUserInfo != null) {
                AdvDetailJsEntity data = new AdvDetailJsEntity();
                data.setUserCode(bridge.activity.iUserInfo.getUserCode());
                data.setChannel(AppUtils.getChannel());
                // advInfo is read without a null check, so it must be set whenever a logged-in
                // user's page can ask for data.
                data.setAdvId(bridge.activity.advInfo.getAdvId());
                data.setAdvTitle(bridge.activity.advInfo.getAdvTitle());
                jsonStr = JsonUtils.toJson(data);
            }
            bridge.activity.webView.loadUrl("javascript:" + func + "("
                    + jsonStr + ")");
        }
    }
}
