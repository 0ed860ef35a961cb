/*
 * Switches NumCalculationActivity's load view between data and error as its WebView finishes or
 * fails a page.
 */
package com.lanviza.ForU.ui.prod;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageWebViewClient extends WebViewClient {

    final NumCalculationActivity activity;

    /**
     * Set by an error so that the matching onPageFinished keeps the error view. It is cleared
     * after every finish, so the next load starts fresh.
     */
    private boolean loadFailed;

    PageWebViewClient(NumCalculationActivity calculationActivity) {
        activity = calculationActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!loadFailed) {
            activity.loadView.showDataView();
        }
        loadFailed = false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        loadFailed = true;
        activity.loadView.showErrorView();
    }
}
