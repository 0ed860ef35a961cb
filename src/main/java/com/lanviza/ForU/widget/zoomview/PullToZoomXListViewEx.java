/*
 * Builds a pull-to-zoom view on an XListView, with headerContainer as the list's second header
 * after its refresh header. Pulling grows that header from a base height, and a release restores
 * the base. List scrolls report how far the header has moved up.
 */
package com.lanviza.ForU.widget.zoomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.lanviza.ForU.widget.xListView.XListView;

/**
 * 下拉放大的 XListView：放大区是列表在下拉头部之后的第一个 header。
 */
public class PullToZoomXListViewEx extends PullToZoomBase<XListView> implements AbsListView.OnScrollListener {

    public interface HeadScrollListener {
        void onScroll(float scrollY);
    }

    private HeadScrollListener headScrollListener;
    private int headerHeight;

    public PullToZoomXListViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView.addHeaderView(headerContainer, null, false);
        // This goes to XListView's forwarded listener, not to the list's own internal one.
        rootView.setOnScrollListener(this);
    }

    @Override
    protected XListView createRootView(Context context) {
        return new XListView(context, null);
    }

    public void setHeadScrollListener(HeadScrollListener listener) {
        headScrollListener = listener;
    }

    public void setHeaderLayoutParams(AbsListView.LayoutParams lp) {
        headerContainer.setLayoutParams(lp);
        headerHeight = lp.height;
    }

    @Override
    protected boolean isReadyForPullStart() {
        // The zoom header must be attached and not scrolled up at all, with the list showing one
        // of its first two positions.
        return rootView.getFirstVisiblePosition() <= 1 && headerContainer.getParent() != null && headerContainer.getTop() >= 0;
    }

    @Override
    protected void pullHeaderToZoom(int newScrollValue) {
        if (headerHeight <= 0) {
            headerHeight = headerContainer.getHeight();
        }
        ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
        // newScrollValue is negative while pulling, so the header grows: a base of 400 and a value
        // of -50 give 450. When setHeaderLayoutParams was never called, the base is taken from the
        // header's height at the first pull.
        lp.height = headerHeight - newScrollValue;
        headerContainer.setLayoutParams(lp);
    }

    @Override
    protected void resetZoom() {
        if (headerHeight > 0) {
            pullHeaderToZoom(0);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        if (headScrollListener != null) {
            // While the first visible position is 0 or 1, this reports how far the header is
            // scrolled up (a top of -120 reports 120); past that, it reports the full height.
            headScrollListener.onScroll(first <= 1 ? -headerContainer.getTop() : headerContainer.getHeight());
        }
    }
}
