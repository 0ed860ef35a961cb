/*
 * ImageView used as a small spinner. show and dismiss switch between VISIBLE and GONE, so a
 * dismissed spinner frees its layout space, and the frame animation is started from the window
 * focus callback.
 */
package com.lanviza.ForU.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lanviza.ForU.R;

public class MySmallProgressBar extends ImageView {

    @SuppressLint("NewApi")
    public MySmallProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MySmallProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySmallProgressBar(Context context) {
        super(context);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void dismiss() {
        setVisibility(GONE);
    }

    /**
     * Runs on each focus change, whether focus is gained or lost, and resets the image to
     * ic_circle_progress before starting it. The cast expects that resource to be an
     * animation-list, so that getDrawable returns an AnimationDrawable.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        setImageResource(R.drawable.ic_circle_progress);
        final AnimationDrawable drawable = (AnimationDrawable) getDrawable();
        drawable.start();
    }
}
