/*
 * Logs the WebView's load progress for NumCalculationActivity, as a percentage from 0 to 100.
 */
package com.lanviza.ForU.ui.prod;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lanviza.ForU.core.util.Logger;

class ProgressWebChromeClient extends WebChromeClient {

    final NumCalculationActivity activity;

    ProgressWebChromeClient(NumCalculationActivity calculationActivity) {
        activity = calculationActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Logger.log("onProgressChanged----------loadProgress="
                + newProgress + "%");
    }
}
