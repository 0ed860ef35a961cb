/*
 * Runs on the thread that built it and reacts to StatusCheckThread: message 2 reloads the gift
 * page and message 3 shows the error view; other codes are ignored.
 */
package com.lanviza.ForU.ui.gift;

import android.os.Handler;
import android.os.Message;

class GiftMessageHandler extends Handler {
    final GiftDetailFragment fragment;

    GiftMessageHandler(GiftDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                fragment.reloadWebPage();
                break;
            case 3:
                fragment.loadView.showErrorView();
                break;
        }
    }
}
