package com.lanviza.ForU.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.lanviza.ForU.core.callback.BoundsCallback;

/**
 * A WebView that reports each scroll as (left, top, oldLeft, oldTop).
 */
public class MyWebView extends WebView {
    private BoundsCallback onWebScrollListener;

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnWebScrollListener(BoundsCallback listener) {
        onWebScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onWebScrollListener != null) {
            onWebScrollListener.onBoundsChanged(l, t, oldl, oldt);
        }
    }
}
