/*
 * Opens the login screen through Navigator from the activity's context when a page asks for login
 * and the detail screen is visible.
 */
package com.lanviza.ForU.ui.app;

import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.ui.user.UserLoginActivity;

class UserLoginTask implements Runnable {

    final JsBridge bridge;

    UserLoginTask(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        if (AdvDetailActivity.isVisible)
            Navigator.launch(bridge.activity.context,
                    UserLoginActivity.class);
    }
}
