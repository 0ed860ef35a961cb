/*
 * Supplies click handling and paint styling for CallbackSpan, which forwards both to it.
 */
package com.lanviza.ForU.core.callback;

import android.text.TextPaint;

public interface SpanCallback {
    public void onClick();

    public void onUpdateDrawState(TextPaint ds);
}
