/*
 * A click listener that passes a click to onEffectClick only when more than 1000 ms have passed
 * since the last accepted click, so a click exactly 1000 ms later is dropped.
 */
package com.lanviza.ForU.core.callback;

import android.view.View;

import java.util.Calendar;

public abstract class DebouncedClickListener implements View.OnClickListener {

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long time = Calendar.getInstance().getTimeInMillis();
        if (time - lastClickTime > 1000) {
            lastClickTime = time;
            onEffectClick(v);
        }
    }

    public abstract void onEffectClick(View v);
}
