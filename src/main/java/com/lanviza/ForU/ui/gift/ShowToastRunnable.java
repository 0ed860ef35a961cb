/*
 * Shows the message posted from the WebView bridge as a long toast on the page's context, run
 * through the bridge's handler.
 */
package com.lanviza.ForU.ui.gift;

import android.widget.Toast;

class ShowToastRunnable implements Runnable {
    final GiftJsInterface jsInterface;
    final String message;

    ShowToastRunnable(GiftJsInterface jsInterface, String message) {
        this.jsInterface = jsInterface;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(jsInterface.page.context, message, Toast.LENGTH_LONG).show();
    }
}
