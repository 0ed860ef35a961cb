/*
 * Logs the page's load progress and shows the data view once progress reaches 100 percent.
 */
package com.lanviza.ForU.ui.gift;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.ui.view.LoadView;

    class ProgressChromeClient extends WebChromeClient {

        final GiftDetailFragment fragment;

        ProgressChromeClient(GiftDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Logger.log("WebChromeClient----------newProgress=" + newProgress
                    + "%");
            // An error state already set by GiftWebViewClient or the status check is kept rather
            // than overwritten.
            if (newProgress >= 100 && fragment.loadView.getPageState() != LoadView.STATE_LOADERROR) {
                fragment.loadView.showDataView();
            }
        }

    }
