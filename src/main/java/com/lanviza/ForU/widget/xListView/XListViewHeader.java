/*
 * Drives the pull header through three states. pull resizes the revealed area and flips between
 * NORMAL and READY at contentHeight. release turns READY into REFRESHING and snaps the height, and
 * setRefreshing starts or ends a refresh from code.
 */
package com.lanviza.ForU.widget.xListView;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviza.ForU.R;

/**
 * 下拉刷新的头部：露出的高度随手指变化，超过内容高度时松开即刷新。
 */
public class XListViewHeader extends LinearLayout {

    private static final int NORMAL = 0, READY = 1, REFRESHING = 2;

    private final View container, progress;
    private final TextView hint, time;
    private final int contentHeight;
    private int state = NORMAL;

    public XListViewHeader(Context context) {
        super(context);
        inflate(context, R.layout.xlistview_header, this);
        container = findViewById(R.id.xlistview_header_container);
        progress = findViewById(R.id.xlistview_header_progress);
        hint = (TextView) findViewById(R.id.xlistview_header_hint);
        time = (TextView) findViewById(R.id.xlistview_header_time);
        // The content's layout-param height is both the threshold for READY and the height shown
        // while refreshing.
        contentHeight = findViewById(R.id.xlistview_header_content).getLayoutParams().height;
        setState(NORMAL);
        setTime(-1);
    }

    public int getVisibleHeight() {
        // This reads the container's layout-param height, not its measured height.
        return container.getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        lp.height = Math.max(height, 0);
        container.setLayoutParams(lp);
    }

    private void setState(int state) {
        this.state = state;
        progress.setVisibility(state == REFRESHING ? VISIBLE : GONE);
        hint.setText(state == NORMAL ? R.string.xlistview_header_hint_normal
                : state == READY ? R.string.xlistview_header_hint_ready : R.string.xlistview_loading);
    }

    /** -1: never refreshed. */
    public void setTime(long millis) {
        time.setText(millis < 0 ? getContext().getString(R.string.xlistview_header_never)
                : getContext().getString(R.string.xlistview_header_time, DateFormat.format("yyyy-MM-dd HH:mm", millis)));
    }

    /** Follows the finger; once pulled past its content a release will refresh. */
    public void pull(float delta) {
        // The delta is cut to an int, so a move of less than one pixel reveals nothing; the height
        // is clamped at 0.
        setVisibleHeight(getVisibleHeight() + (int) delta);
        if (state != REFRESHING) {
            setState(getVisibleHeight() > contentHeight ? READY : NORMAL);
        }
    }

    /** Lets go of the header; true when this starts a refresh. */
    public boolean release() {
        // With contentHeight 60, a header pulled to 80 is READY and release leaves it REFRESHING
        // at 60; one pulled to 50 collapses to 0.
        boolean start = state == READY;
        if (start) {
            setState(REFRESHING);
        }
        setVisibleHeight(state == REFRESHING ? contentHeight : 0);
        return start;
    }

    public void setRefreshing(boolean refreshing) {
        // Stopping when no refresh is running does nothing, so a header being pulled is left as it
        // is.
        if (refreshing || state == REFRESHING) {
            setState(refreshing ? REFRESHING : NORMAL);
            setVisibleHeight(refreshing ? contentHeight : 0);
        }
    }
}
