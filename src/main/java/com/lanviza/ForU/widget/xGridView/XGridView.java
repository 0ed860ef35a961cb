/*
 * Lays out a staggered grid of adapter rows, keeps attached only the rows that meet the viewport,
 * and does its own scrolling. onLayout works out every row's top, left and height, then moveTo
 * clamps the scroll and fill attaches, reuses or recycles child views for the visible range. Touch
 * handling turns moves into header pulls or scrolls. A release becomes a refresh, a fling run by
 * flinger, or a hit-tested click. Reaching the load-more row calls onLoadMore once until
 * stopLoadMore, and any change to the data, the headers or the width rebuilds and re-measures
 * every row on the next layout.
 */
package com.lanviza.ForU.widget.xGridView;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.OverScroller;

import com.lanviza.ForU.R;
import com.lanviza.ForU.widget.xListView.XListViewFooter;
import com.lanviza.ForU.widget.xListView.XListViewHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 瀑布流网格：header 和底部占满一行，其余各项依次放进当前最短的一列。
 * 下拉头部是位置 0，getAdapter() 返回带 header 的适配器，位置与它一致。
 */
public class XGridView extends PLA_AdapterView<ListAdapter> {

    public interface IXGridViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private final XListViewHeader header;
    private final XListViewFooter footer;
    private final List<View> headers = new ArrayList<View>();
    /**
     * Adapter item views waiting to be passed back as convertView; header views and the footer
     * never enter it.
     */
    private final List<View> scrap = new ArrayList<View>();
    private final HeaderAdapter wrapper = new HeaderAdapter();
    private final int columns, landscapeColumns, columnPaddingLeft, columnPaddingRight, touchSlop;
    private final OverScroller scroller;
    private ListAdapter adapter;
    private IXGridViewListener listener;
    /**
     * Per-position layout filled by onLayout. A null heights means no height is cached, so the
     * next layout measures every row. The empty arrays before the first layout make fill attach
     * nothing.
     */
    private int[] tops = new int[0], lefts = new int[0], heights;
    private int columnWidth, contentHeight, lastWidth;
    private boolean dataChanged, inLayout, dragging, refreshEnable = true, loadEnable;
    private float downY, lastY;
    private VelocityTracker tracker;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    private final Runnable flinger = new Runnable() {
        @Override
        public void run() {
            // Each frame moves to the scroller's position and reposts until the fling ends;
            // checking every frame lets a fling that reaches the end start a load.
            if (scroller.computeScrollOffset()) {
                moveTo(scroller.getCurrY());
                checkLoadMore();
                postOnAnimation(this);
            }
        }
    };

    public XGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MultiColumnListView);
        columns = ta.getInt(R.styleable.MultiColumnListView_plaColumnNumber, 2);
        landscapeColumns = ta.getInt(R.styleable.MultiColumnListView_plaLandscapeColumnNumber, columns);
        columnPaddingLeft = ta.getDimensionPixelSize(R.styleable.MultiColumnListView_plaColumnPaddingLeft, 0);
        columnPaddingRight = ta.getDimensionPixelSize(R.styleable.MultiColumnListView_plaColumnPaddingRight, 0);
        ta.recycle();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new OverScroller(context);
        header = new XListViewHeader(context);
        footer = new XListViewFooter(context, null);
        headers.add(header);
    }

    @Override
    public ListAdapter getAdapter() {
        return wrapper;
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered so its later changes stop triggering layouts; a null
        // adapter counts as zero items.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        observer.onChanged();
    }

    /**
     * data and isSelectable are ignored; the view becomes a full-width row after the existing
     * headers, which moves every item position up by one.
     */
    public void addHeaderView(View v, Object data, boolean isSelectable) {
        headers.add(v);
        observer.onChanged();
    }

    public void setXGridViewListener(IXGridViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        loadEnable = enable;
        footer.setShown(enable);
    }

    public void setRefreshTime(long millis) {
        header.setTime(millis);
    }

    public void stopRefresh() {
        header.setRefreshing(false);
        requestLayout();
    }

    public void stopLoadMore() {
        footer.setLoading(false);
    }

    @Override
    public void requestLayout() {
        // Requests raised while onLayout measures and attaches children are dropped, so one layout
        // pass does not schedule another; they go through again once inLayout is cleared.
        if (!inLayout) {
            super.requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        inLayout = true;
        int n = wrapper.getCount();
        // A data change or a new width drops the cached views and heights: attached rows go to
        // scrap and heights becomes null, so every row is measured below.
        if (dataChanged || getWidth() != lastWidth) {
            for (int i = 0; i < getChildCount(); i++) {
                recycle(getChildAt(i));
            }
            removeAllViewsInLayout();
            heights = null;
            dataChanged = false;
            lastWidth = getWidth();
        }
        int[] bottoms = new int[getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE ? landscapeColumns : columns];
        int[] measured = new int[n];
        columnWidth = getWidth() / bottoms.length;
        tops = new int[n];
        lefts = new int[n];
        for (int p = 0; p < n; p++) {
            boolean full = isFullRow(p);
            int i = p - firstPosition;
            // Full rows are always fetched and measured, so a header resized by a pull is placed
            // at its new height; an item uses its attached child when it has one.
            View v = full ? obtain(p) : i >= 0 && i < getChildCount() ? getChildAt(i) : null;
            // Off-screen items reuse their cached height unless heights was cleared; a view
            // fetched only for measuring goes straight back to scrap, so one convert view measures
            // row after row.
            if (v != null || heights == null) {
                if (v == null) {
                    v = obtain(p);
                    scrap.add(v);
                }
                measureRow(v, full);
                measured[p] = v.getMeasuredHeight();
            } else {
                measured[p] = heights[p];
            }
            // c is the leftmost column with the lowest bottom (strict < keeps the first one on
            // ties), and top is the highest bottom of all columns.
            int c = 0, top = 0;
            for (int k = 0; k < bottoms.length; k++) {
                c = bottoms[k] < bottoms[c] ? k : c;
                top = Math.max(top, bottoms[k]);
            }
            // With two 360 px columns, a 100 px header gets top 0 and bottoms [100,100]; items of
            // 300, 200 and 150 px go to columns 0, 1, 1 with tops 100, 100, 300, leaving
            // [400,450], so the footer starts at 450.
            if (full) {
                tops[p] = top;
                Arrays.fill(bottoms, top + measured[p]);
            } else {
                tops[p] = bottoms[c];
                lefts[p] = c * columnWidth + columnPaddingLeft;
                bottoms[c] += measured[p];
            }
        }
        heights = measured;
        contentHeight = 0;
        for (int bottom : bottoms) {
            contentHeight = Math.max(contentHeight, bottom);
        }
        moveTo(getScrollY());
        inLayout = false;
    }

    /** Attaches the rows that meet the visible area, child i showing position firstPosition + i. */
    private void fill() {
        // first is the lowest position whose bottom reaches the viewport top, and last is the
        // highest whose top lies above the viewport bottom, each scanned from its own end; every
        // position between them is attached.
        int n = tops.length, top = getScrollY(), bottom = top + getHeight();
        int first = 0, last = n - 1;
        while (first < n && tops[first] + heights[first] < top) {
            first++;
        }
        while (last >= first && tops[last] >= bottom) {
            last--;
        }
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = getChildAt(i);
        }
        detachAllViewsFromParent();
        for (int p = first; p <= last; p++) {
            int i = p - firstPosition;
            // i uses the old firstPosition, which stays in effect until the end of this method, so
            // a row that stays in range keeps its view.
            View v = i >= 0 && i < old.length ? old[i] : null;
            if (v != null) {
                old[i] = null;
                attachViewToParent(v, -1, v.getLayoutParams());
            } else {
                v = obtain(p);
                measureRow(v, isFullRow(p));
                addViewInLayout(v, -1, v.getLayoutParams(), true);
            }
            v.layout(lefts[p], tops[p], lefts[p] + v.getMeasuredWidth(), tops[p] + v.getMeasuredHeight());
        }
        // Children still left in old fell out of range, so they are removed and their adapter
        // views go to scrap.
        for (View v : old) {
            if (v != null) {
                removeDetachedView(v, false);
                recycle(v);
            }
        }
        firstPosition = first;
        invalidate();
    }

    private void moveTo(int y) {
        // scrollY stays between 0 and contentHeight - getHeight(): content of 1500 in a 1000 px
        // view allows at most 500, and content shorter than the view is pinned at 0.
        scrollTo(0, Math.max(0, Math.min(y, contentHeight - getHeight())));
        fill();
    }

    private boolean isFullRow(int position) {
        return position < headers.size() || position >= headers.size() + itemCount();
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private View obtain(int position) {
        // Full rows get no convertView because their views are fixed instances; other rows take
        // the most recently scrapped view.
        View convert = isFullRow(position) || scrap.isEmpty() ? null : scrap.remove(scrap.size() - 1);
        View v = wrapper.getView(position, convert, this);
        if (v.getLayoutParams() == null) {
            v.setLayoutParams(generateDefaultLayoutParams());
        }
        return v;
    }

    private void recycle(View v) {
        if (v != footer && !headers.contains(v)) {
            scrap.add(v);
        }
    }

    private void measureRow(View v, boolean full) {
        LayoutParams lp = v.getLayoutParams();
        // Items fill their column minus both paddings: a 360 px column with paddings of 8 and 8
        // gives 344. A fixed lp.height is used exactly, and otherwise the row takes its own
        // height.
        int width = full ? getWidth() : columnWidth - columnPaddingLeft - columnPaddingRight;
        v.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), lp != null && lp.height >= 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = lastY = ev.getY();
            // A touch during a fling counts as a drag from the start, so it stops the fling
            // without clicking a row.
            dragging = !scroller.isFinished();
            scroller.forceFinished(true);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging
                && Math.abs(ev.getY() - downY) > touchSlop) {
            dragging = true;
            // lastY is reset on crossing the slop so the content does not jump by the slop
            // distance.
            lastY = ev.getY();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(ev);
        float y = ev.getY();
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_MOVE:
            if (!dragging && Math.abs(y - downY) > touchSlop) {
                dragging = true;
                lastY = y;
            }
            if (dragging) {
                drag(y - lastY);
                lastY = y;
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (!dragging) {
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    click(ev.getX(), y);
                }
            } else if (header.getVisibleHeight() > 0) {
                if (header.release() && listener != null) {
                    listener.onRefresh();
                }
                requestLayout();
            } else {
                tracker.computeCurrentVelocity(1000);
                // The velocity is negated because a downward finger must lower scrollY; the fling
                // range matches the clamp in moveTo.
                scroller.fling(0, getScrollY(), 0, (int) -tracker.getYVelocity(), 0, 0, 0,
                        Math.max(0, contentHeight - getHeight()));
                postOnAnimation(flinger);
            }
            tracker.recycle();
            tracker = null;
            dragging = false;
            break;
        }
        return true;
    }

    private void drag(float dy) {
        // At the top, a downward move with refresh enabled, or any move while the header shows,
        // resizes the header by 1/1.8 of the finger distance (90 px gives 50). Otherwise the
        // content follows the finger: 30 px down lowers scrollY by 30.
        if (getScrollY() == 0 && (header.getVisibleHeight() > 0 || dy > 0 && refreshEnable)) {
            header.pull(dy / 1.8f);
            requestLayout();
        } else {
            moveTo(getScrollY() - Math.round(dy));
            checkLoadMore();
        }
    }

    private void click(float x, float y) {
        // Children are laid out in content coordinates, so the touch y is shifted by the scroll; x
        // needs no shift because scrollTo always keeps x at 0.
        y += getScrollY();
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (x >= v.getLeft() && x < v.getRight() && y >= v.getTop() && y < v.getBottom()) {
                int p = firstPosition + i;
                if (v == footer) {
                    if (loadEnable && !footer.isLoading()) {
                        startLoadMore();
                    }
                } else if (!isFullRow(p)) {
                    performItemClick(v, p, wrapper.getItemId(p));
                }
                return;
            }
        }
    }

    private void checkLoadMore() {
        // The final position being the last one attached means the load-more row has reached the
        // viewport.
        if (loadEnable && !footer.isLoading() && getLastVisiblePosition() == wrapper.getCount() - 1) {
            startLoadMore();
        }
    }

    private void startLoadMore() {
        // Marking the footer as loading first stops later checks from calling onLoadMore again
        // until stopLoadMore.
        footer.setLoading(true);
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    /** The caller's adapter behind the header rows and the load-more row. */
    private class HeaderAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count covers the headers, then the adapter items, then one load-more row. With 2
            // headers and 10 items it is 13: position 2 maps to adapter item 0 and position 12 to
            // the footer.
            return headers.size() + itemCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            int i = position - headers.size();
            return i >= 0 && i < itemCount() ? adapter.getItem(i) : null;
        }

        @Override
        public long getItemId(int position) {
            int i = position - headers.size();
            return i >= 0 && i < itemCount() ? adapter.getItemId(i) : -1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int i = position - headers.size();
            return i < 0 ? headers.get(position) : i < itemCount() ? adapter.getView(i, convertView, parent) : footer;
        }
    }
}
