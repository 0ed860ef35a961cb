/*
 * Lets the LoadView's reload request call PrivacyRulesActivity.loadPrivacyPage, which loads the
 * privacy page again.
 */
package com.lanviza.ForU.ui.user;

import com.lanviza.ForU.ui.view.LoadView;

class PrivacyReloadListener implements LoadView.ReLoadDataListener
{
  final PrivacyRulesActivity activity;

  PrivacyReloadListener(PrivacyRulesActivity activity)
  {
    this.activity = activity;
  }
  @Override
  public void reLoadData() {
    this.activity.loadPrivacyPage();
  }
}
