/*
 * Only logs each load-progress change of the privacy page as a percentage. Progress does not drive
 * any view here, and the stored activity is not read.
 */
package com.lanviza.ForU.ui.user;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lanviza.ForU.core.util.Logger;

class PrivacyWebChromeClient extends WebChromeClient
{
  final PrivacyRulesActivity activity;

  PrivacyWebChromeClient(PrivacyRulesActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress)
  {
    Logger.log("onProgressChanged----------loadProgress=" + newProgress + "%");
  }
}
