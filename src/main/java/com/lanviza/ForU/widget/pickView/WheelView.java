package com.lanviza.ForU.widget.pickView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items; the item in the middle row is the current one. A drag or fling
 * scrolls it, and it then settles on the nearest item.
 */
public class WheelView extends View {
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int itemHeight;
    private final int touchSlop;
    private ArrayWheelAdapter<?> adapter;
    private String label = "";
    private int columnNum = 5;
    /** Scroll offset in pixels; item i sits in the middle row at i * itemHeight. */
    private int offset;
    private float downY, lastY;
    private boolean dragging, scrolling;
    private VelocityTracker velocityTracker;

    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                offset = scroller.getCurrY();
                invalidate();
                postDelayed(this, 16);
                return;
            }
            int item = clamp(Math.round((float) offset / itemHeight));
            if (offset != item * itemHeight) {
                scroller.startScroll(0, offset, 0, item * itemHeight - offset, 200);
                postDelayed(this, 16);
                return;
            }
            scrolling = false;
            invalidate();
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(WheelView.this);
            }
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (paint.getTextSize() * 2.2f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(index, getItemsCount() - 1));
    }

    /**
     * The item in the middle row, also while a drag or fling has not settled yet.
     */
    public int getCurrentItem() {
        return clamp(Math.round((float) offset / itemHeight));
    }

    /**
     * Moves to the item at once; an index outside the items goes to the nearest end.
     */
    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        offset = clamp(index) * itemHeight;
        invalidate();
    }

    /**
     * Keeps the current index, which the caller sets again for the new items.
     */
    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /** Sets the number of visible rows. */
    public void setColumnNum(int columnNum) {
        this.columnNum = columnNum;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(columnNum * itemHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        int center = Math.round((float) offset / itemHeight);
        int half = columnNum / 2 + 1;
        float baseline = -(paint.descent() + paint.ascent()) / 2;
        for (int i = Math.max(0, center - half); i <= Math.min(getItemsCount() - 1, center + half); i++) {
            paint.setColor(i == center ? 0xFF333333 : 0xFFAAAAAA);
            canvas.drawText(adapter.getItem(i) + label, getWidth() / 2f,
                    centerY + i * itemHeight - offset + baseline, paint);
        }
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                removeCallbacks(settle);
                downY = lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    if (!scrolling) {
                        scrolling = true;
                        for (OnWheelScrollListener listener : scrollingListeners) {
                            listener.onScrollingStarted(this);
                        }
                    }
                }
                if (dragging) {
                    offset = Math.max(0, Math.min(offset + (int) (lastY - event.getY()),
                            (getItemsCount() - 1) * itemHeight));
                    invalidate();
                }
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    scroller.fling(0, offset, 0, (int) -velocityTracker.getYVelocity(), 0, 0, 0,
                            Math.max(0, (getItemsCount() - 1) * itemHeight));
                }
                if (scrolling) {
                    postDelayed(settle, 16);
                }
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }
}
