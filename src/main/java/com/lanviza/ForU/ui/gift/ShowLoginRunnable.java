/*
 * Opens the login screen on the page's context when the WebView script asks for it, run through
 * the bridge's handler.
 */
package com.lanviza.ForU.ui.gift;

import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.ui.user.UserLoginActivity;

class ShowLoginRunnable implements Runnable {
    final GiftJsInterface jsInterface;

    ShowLoginRunnable(GiftJsInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        Navigator.launch(jsInterface.page.context, UserLoginActivity.class);
    }
}
