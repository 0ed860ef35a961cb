/*
 * A clickable text span that hands both its click and its paint styling to a SpanCallback, so the
 * caller decides what happens and how the text looks.
 */
package com.lanviza.ForU.core.callback;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class CallbackSpan extends ClickableSpan {

    private SpanCallback listener;

    public CallbackSpan(SpanCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Without a listener the paint is left as it is, because the default link styling from the
        // superclass is never applied here.
        if (listener != null) {
            listener.onUpdateDrawState(ds);
        }
    }
}
