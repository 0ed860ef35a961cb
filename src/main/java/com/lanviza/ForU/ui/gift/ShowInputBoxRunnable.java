/*
 * Shows or hides the review input under the web view. "T" sets the web view's bottom margin to
 * maxTopMargin and shows the input; any other flag hides it, calls the page's resetInput and sets
 * the margin to 0.
 */
package com.lanviza.ForU.ui.gift;

import android.view.View;
import android.widget.RelativeLayout;

import com.lanviza.util.ValidationUtils;

class ShowInputBoxRunnable implements Runnable {
    final GiftJsInterface jsInterface;
    final String flag;

    ShowInputBoxRunnable(GiftJsInterface jsInterface, String flag) {
        this.jsInterface = jsInterface;
        this.flag = flag;
    }

    @Override
    public void run() {
        if ("T".equals(flag)) {
            jsInterface.page.webLayoutParams = (RelativeLayout.LayoutParams) jsInterface.page.webView.getLayoutParams();
            jsInterface.page.webLayoutParams.bottomMargin = jsInterface.page.maxTopMargin;
            jsInterface.page.webView.setLayoutParams(jsInterface.page.webLayoutParams);

            jsInterface.page.inputView.setVisibility(View.VISIBLE);
            // The hint carries the reply target's nickname set by showInputBox. With no nickname,
            // a null hint is set, which clears any hint left from an earlier reply.
            if (!ValidationUtils.isEmpty(jsInterface.page.replyToName)) {
                jsInterface.page.inputView.setHint(jsInterface.page.replyToName);
            } else {
                jsInterface.page.inputView.setHint(null);
            }
        } else {
            jsInterface.page.webLayoutParams = (RelativeLayout.LayoutParams) jsInterface.page.webView.getLayoutParams();
            jsInterface.page.webLayoutParams.bottomMargin = 0;
            jsInterface.page.webView.setLayoutParams(jsInterface.page.webLayoutParams);

            jsInterface.page.inputView.setVisibility(View.GONE);
            jsInterface.page.resetInput();
        }
    }
}
