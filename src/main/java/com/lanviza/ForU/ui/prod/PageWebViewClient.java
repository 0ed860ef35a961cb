package com.lanviza.ForU.ui.prod;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Switches the activity's load view to the content when a page finishes, and to the error view
 * when loading fails.
 */
class PageWebViewClient extends WebViewClient {

    final NumCalculationActivity activity;

    PageWebViewClient(NumCalculationActivity calculationActivity) {
        activity = calculationActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.loadView.showDataView();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        activity.loadView.showErrorView();
    }
}
