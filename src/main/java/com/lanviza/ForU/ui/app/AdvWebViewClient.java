/*
 * Handles page events for the ad WebView. onPageFinished only logs the URL. onReceivedError
 * switches the activity's LoadView to its error view and then logs the error code, description and
 * failing URL. That error state stops AdvWebChromeClient from showing the data view when progress
 * reaches 100.
 */
package com.lanviza.ForU.ui.app;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanviza.ForU.core.util.Logger;

class AdvWebViewClient extends WebViewClient
{
    final AdvDetailActivity activity;

    AdvWebViewClient(AdvDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        Logger.debugInfo("onPageFinished----------url=" + url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl)
    {
        activity.loadView.showErrorView();
        Logger.debugInfo("onReceivedError----------errorCode=" + errorCode);
        Logger.debugInfo("onReceivedError----------description="
                                 + description);
        Logger.debugInfo("onReceivedError----------failingUrl=" + failingUrl);
    }
}
