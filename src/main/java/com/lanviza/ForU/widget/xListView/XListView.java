/*
 * Adds a pull-to-refresh header and a load-more footer to ListView. onTouchEvent feeds downward
 * pulls at the top of the list into the header instead of scrolling the list. On release the
 * header either starts onRefresh or collapses. The view listens to its own scroll events, forwards
 * them to the caller's listener, and starts onLoadMore when the footer comes into view during a
 * scroll; a tap on the footer does the same.
 */
package com.lanviza.ForU.widget.xListView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.lanviza.ForU.R;

/**
 * 下拉刷新、上拉加载更多的 ListView。下拉头部是第一个 header（位置 0）。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private final XListViewHeader header;
    private final XListViewFooter footer;
    private IXListViewListener listener;
    private OnScrollListener scrollListener;
    private boolean refreshEnable = true, loadEnable, pulling;
    private int scrollState = SCROLL_STATE_IDLE;
    private float lastY = -1;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.XListView);
        footer = new XListViewFooter(context, ta.getText(R.styleable.XListView_footer_hint));
        ta.recycle();
        header = new XListViewHeader(context);
        // Both are added as non-selectable rows, and the header goes in before any header a caller
        // adds.
        addHeaderView(header, null, false);
        addFooterView(footer, null, false);
        footer.setOnClickListener(v -> {
            if (loadEnable && !footer.isLoading()) {
                startLoadMore();
            }
        });
        // The internal listener is set through super, because the overridden setOnScrollListener
        // only stores the caller's listener for forwarding.
        super.setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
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

    /** Shows the refreshing header; the caller starts the load itself. */
    public void setAutoRefresh() {
        header.setRefreshing(true);
    }

    public void stopRefresh() {
        header.setRefreshing(false);
    }

    public void stopLoadMore() {
        footer.setLoading(false);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_MOVE:
            // Raw screen coordinates are used because the growing header moves the list under the
            // finger; a lastY below 0 marks the first move after a release, which counts as zero.
            float dy = lastY < 0 ? 0 : ev.getRawY() - lastY;
            lastY = ev.getRawY();
            if (refreshEnable && getFirstVisiblePosition() == 0 && (header.getVisibleHeight() > 0 || dy > 0)) {
                header.pull(dy / 1.8f);
                pulling = true;
                // Consuming the move keeps the list from scrolling while the header is being
                // pulled.
                return true;
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            lastY = -1;
            if (pulling) {
                pulling = false;
                if (header.release() && listener != null) {
                    listener.onRefresh();
                }
                // the list saw no move: an UP would click the row under the finger
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
            break;
        default:
            lastY = ev.getRawY();
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        scrollState = state;
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, state);
        }
        checkLoadMore();
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, first, visible, total);
        }
        checkLoadMore();
    }

    private void checkLoadMore() {
        // This is checked only while the list scrolls, so onScroll calls made at idle start no
        // load. The last position includes the footer row, so the footer must be on screen.
        if (scrollState != SCROLL_STATE_IDLE && loadEnable && !footer.isLoading()
                && getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    private void startLoadMore() {
        footer.setLoading(true);
        if (listener != null) {
            listener.onLoadMore();
        }
    }
}
