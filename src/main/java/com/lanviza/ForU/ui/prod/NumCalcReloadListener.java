/*
 * Retries the web page of NumCalculationActivity by calling its loadUrl when the load view asks to
 * reload.
 */
package com.lanviza.ForU.ui.prod;

import com.lanviza.ForU.ui.view.LoadView;

class NumCalcReloadListener implements LoadView.ReLoadDataListener {

    final NumCalculationActivity activity;

    NumCalcReloadListener(NumCalculationActivity calculationActivity) {
        activity = calculationActivity;
    }

    @Override
    public void reLoadData() {
        activity.loadUrl();
    }
}
