/*
 * Watches page-load progress in the ad WebView. Once progress reaches 100, it switches the
 * activity's LoadView to its data view, unless AdvWebViewClient has already put the page in the
 * load-error state.
 */
package com.lanviza.ForU.ui.app;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.ui.view.LoadView;

class AdvWebChromeClient extends WebChromeClient
{
    final AdvDetailActivity activity;

    AdvWebChromeClient(AdvDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        Logger.debugInfo("onProgressChanged----------loadProgress=" + newProgress + "%");
        if (newProgress >= 100 && activity.loadView.getPageState() != LoadView.STATE_LOADERROR)
        {
            activity.loadView.showDataView();
        }
    }
}
