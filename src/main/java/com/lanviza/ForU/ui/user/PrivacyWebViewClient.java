/*
 * Switches the activity's LoadView to match how the privacy page load ends. A finished page shows
 * the data view, and an error reported through the four-argument callback shows the error view.
 */
package com.lanviza.ForU.ui.user;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PrivacyWebViewClient extends WebViewClient
{
  final PrivacyRulesActivity activity;

  PrivacyWebViewClient(PrivacyRulesActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onPageFinished(WebView view, String url)
  {
    this.activity.loadView.showDataView();
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    this.activity.loadView.showErrorView();
  }
}
