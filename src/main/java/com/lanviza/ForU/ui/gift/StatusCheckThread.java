/*
 * Probes the gift URL with an HTTP HEAD request off the main thread before the page is loaded. A
 * 200 status sends message 2 so the fragment's handler reloads the page. Any other status, or any
 * exception, sends message 3 to show the error view.
 */
package com.lanviza.ForU.ui.gift;

import com.lanviza.ForU.core.util.Logger;
import com.lanviza.common.net.HttpClientHolder;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpHead;

class StatusCheckThread extends Thread {
    final GiftDetailFragment fragment;

    StatusCheckThread(GiftDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            HttpResponse response = HttpClientHolder.getInstance().execute(
                    new HttpHead(fragment.buildGiftUrl()));
            int statusCode = response.getStatusLine().getStatusCode();
            Logger.log("checkStatusCode---statusCode=" + statusCode);
            if (statusCode == 200)
                fragment.messageHandler.sendEmptyMessage(2);
            else
                fragment.messageHandler.sendEmptyMessage(3);
        } catch (Exception e) {
            e.printStackTrace();
            fragment.messageHandler.sendEmptyMessage(3);
        }
    }
}
