/*
 * Shows the message posted from the WebView bridge in an acknowledge-only dialog on the page's
 * context, on the handler's thread.
 */
package com.lanviza.ForU.ui.gift;

import com.lanviza.ForU.ui.view.MyDialog;

class ShowDialogRunnable implements Runnable {
    final GiftJsInterface jsInterface;
    final String message;

    ShowDialogRunnable(GiftJsInterface jsInterface, String message) {
        this.jsInterface = jsInterface;
        this.message = message;
    }

    @Override
    public void run() {
        MyDialog.onCreate().showKnowDialog(jsInterface.page.context, message);
    }
}
