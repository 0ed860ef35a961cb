/*
 * Turns a downward pull at the top of the root view into zooming. onInterceptTouchEvent decides
 * from the subclass's isReadyForPullStart whether a gesture becomes a zoom. onTouchEvent then
 * turns each move into a negative pull value for pullHeaderToZoom and the listener. On release,
 * resetZoom and onPullZoomEnd run. The subclass builds the root view and decides where
 * headerContainer goes in it.
 */
package com.lanviza.ForU.widget.zoomview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lanviza.ForU.R;

/**
 * 下拉放大：在顶部继续下拉时放大 zoomView，松开后复原。zoomView 与 headerView 来自 XML 属性，
 * 叠放在 headerContainer 中，由子类放进 getPullRootView()。
 */
public abstract class PullToZoomBase<T extends View> extends LinearLayout {

    public interface OnPullZoomListener {
        void onPullZooming(int newScrollValue);

        void onPullZoomEnd();
    }

    protected final T rootView;
    protected final FrameLayout headerContainer;
    private final View zoomView, headerView;
    private final int touchSlop;
    private OnPullZoomListener onPullZoomListener;
    private float startY;
    private boolean zooming;

    public PullToZoomBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerContainer = new FrameLayout(context);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PullToZoomView);
        // A missing attribute gives resource 0 and a null view; the header view is added after the
        // zoom view, so it is drawn above it.
        zoomView = inflate(ta.getResourceId(R.styleable.PullToZoomView_zoomView, 0));
        headerView = inflate(ta.getResourceId(R.styleable.PullToZoomView_headerView, 0));
        ta.recycle();
        // createRootView runs inside this constructor before subclass fields are set, so an
        // implementation can rely only on its context argument.
        rootView = createRootView(context);
        addView(rootView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    private View inflate(int layout) {
        if (layout == 0) {
            return null;
        }
        View v = LayoutInflater.from(getContext()).inflate(layout, headerContainer, false);
        headerContainer.addView(v);
        return v;
    }

    protected abstract T createRootView(Context context);

    protected abstract boolean isReadyForPullStart();

    /** newScrollValue is how far the finger has pulled, negative downwards. */
    protected abstract void pullHeaderToZoom(int newScrollValue);

    protected abstract void resetZoom();

    public T getPullRootView() {
        return rootView;
    }

    public View getZoomView() {
        return zoomView;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setOnPullZoomListener(OnPullZoomListener listener) {
        onPullZoomListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = ev.getY();
            zooming = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !zooming
                && ev.getY() - startY > touchSlop && isReadyForPullStart()) {
            // Zooming starts only after a downward move past the slop while the subclass reports
            // it is at the top; startY is reset so the zoom starts from 0.
            zooming = true;
            startY = ev.getY();
        }
        // Once this returns true, the rest of the gesture goes to onTouchEvent and the child gets
        // a cancel.
        return zooming;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!zooming) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Half the distance below the start, never positive: a finger 100 px below gives -50,
            // and a finger above the start gives 0.
            int value = Math.round(Math.min(startY - ev.getY(), 0) / 2f);
            pullHeaderToZoom(value);
            if (onPullZoomListener != null) {
                onPullZoomListener.onPullZooming(value);
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            zooming = false;
            resetZoom();
            if (onPullZoomListener != null) {
                onPullZoomListener.onPullZoomEnd();
            }
        }
        return true;
    }
}
