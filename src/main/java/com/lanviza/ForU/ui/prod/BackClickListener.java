/*
 * Finishes the given ProdActivity when its back view is clicked.
 */
package com.lanviza.ForU.ui.prod;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ProdActivity activity;

    BackClickListener(ProdActivity prodActivity) {
        activity = prodActivity;
    }

    // 返回
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
