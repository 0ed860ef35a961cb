/*
 * Shows or hides the praise footer below the gift web view. "T" shows the bottom bar with the
 * footer instead of the apply button and fills in two counts; any other flag hides all three and
 * sets the bottom margin to 0.
 */
package com.lanviza.ForU.ui.gift;

import android.view.View;
import android.widget.RelativeLayout;

import com.lanviza.util.ValidationUtils;

class ShowPraiseBoxRunnable implements Runnable {
    final GiftJsInterface jsInterface;
    final String flag;
    /**
     * Holds the praise count, and secondText holds the read count, in the order showPraiseBox
     * passes them.
     */
    final String firstText;
    final String secondText;

    ShowPraiseBoxRunnable(GiftJsInterface jsInterface, String flag, String firstText, String secondText) {
        this.jsInterface = jsInterface;
        this.flag = flag;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public void run() {
        if ("T".equals(flag)) {
            jsInterface.page.webLayoutParams = (RelativeLayout.LayoutParams) jsInterface.page.webView.getLayoutParams();
            jsInterface.page.webLayoutParams.bottomMargin = jsInterface.page.minTopMargin;
            jsInterface.page.webView.setLayoutParams(jsInterface.page.webLayoutParams);

            jsInterface.page.applyButton.setVisibility(View.GONE);
            jsInterface.page.bottomBar.setVisibility(View.VISIBLE);
            jsInterface.page.footerView.setVisibility(View.VISIBLE);

            // Empty or null counts show as "0". For example, praiseCount "" and readCount "15"
            // display 0 and 15. ruleTitleView takes the praise count and ruleContentView the read
            // count.
            jsInterface.page.ruleTitleView.setText(ValidationUtils.isEmpty(firstText) ? "0" : firstText);
            jsInterface.page.ruleContentView.setText(ValidationUtils.isEmpty(secondText) ? "0" : secondText);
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
