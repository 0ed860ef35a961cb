/*
 * Watches the gift page load: it logs when the page finishes and, on a load error, switches the
 * load view to its error state.
 */
package com.lanviza.ForU.ui.gift;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanviza.ForU.core.util.Logger;

    class GiftWebViewClient extends WebViewClient {
        final GiftDetailFragment fragment;

        GiftWebViewClient(GiftDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.log("WebChromeClient----------onPageFinished");
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            Logger.log("WebChromeClient----------onReceivedError");
            // ProgressChromeClient checks for this error state, so the data view does not replace
            // it when progress reaches 100.
            fragment.loadView.showErrorView();
        }

    }
