/*
 * Toggles the apply-for-gift bottom bar on the detail page. Only the flag "T" shows it; any other
 * value, including null, hides the bar, the button and the footer and sets the web view's bottom
 * margin to 0.
 */
package com.lanviza.ForU.ui.gift;

import android.view.View;
import android.widget.RelativeLayout;

class ShowIWantBoxRunnable implements Runnable {
    final GiftJsInterface jsInterface;
    final String flag;

    ShowIWantBoxRunnable(GiftJsInterface jsInterface, String flag) {
        this.jsInterface = jsInterface;
        this.flag = flag;
    }

    @Override
    public void run() {
        if ("T".equals(flag)) {
            // The params are fetched, changed and set back because setLayoutParams requests a new
            // layout. The minTopMargin bottom margin keeps the web content above the bar.
            jsInterface.page.webLayoutParams = (RelativeLayout.LayoutParams) jsInterface.page.webView.getLayoutParams();
            jsInterface.page.webLayoutParams.bottomMargin = jsInterface.page.minTopMargin;
            jsInterface.page.webView.setLayoutParams(jsInterface.page.webLayoutParams);

            jsInterface.page.footerView.setVisibility(View.GONE);
            jsInterface.page.bottomBar.setVisibility(View.VISIBLE);
            jsInterface.page.applyButton.setVisibility(View.VISIBLE);
            // The listener is attached each time the box is shown, replacing any earlier one.
            jsInterface.page.applyButton.setOnClickListener(jsInterface.page.clickListener);
        } else {
            jsInterface.page.webLayoutParams = (RelativeLayout.LayoutParams) jsInterface.page.webView.getLayoutParams();
            jsInterface.page.webLayoutParams.bottomMargin = 0;
            jsInterface.page.webView.setLayoutParams(jsInterface.page.webLayoutParams);

            jsInterface.page.bottomBar.setVisibility(View.GONE);
            jsInterface.page.applyButton.setVisibility(View.GONE);
            jsInterface.page.footerView.setVisibility(View.GONE);
        }
    }
}
