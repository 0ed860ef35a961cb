package com.lanviza.ForU.widget.listSideBar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 顶部固定分组标题的列表：标题随第一行所在的分组更新，下一分组到达时被推上去。
 * 适配器实现 PinnedHeaderAdapter 来给出分组状态并填写标题。
 */
public class PinnedHeaderListView extends ListView {

    public interface PinnedHeaderAdapter {
        int PINNED_HEADER_GONE = 0;
        int PINNED_HEADER_VISIBLE = 1;
        /** The row is the last of its section: the next section pushes the header up. */
        int PINNED_HEADER_PUSHED_UP = 2;

        int getPinnedHeaderState(int position);

        void configurePinnedHeader(View header, int position, int alpha);
    }

    private PinnedHeaderAdapter adapter;
    private View header;
    private boolean headerVisible;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPinnedHeaderView(View view) {
        header = view;
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (header != null) {
            measureChild(header, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (header != null) {
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    public void configureHeaderView(int firstVisibleItem) {
        if (header == null || adapter == null || getChildCount() == 0) {
            return;
        }
        int state = adapter.getPinnedHeaderState(firstVisibleItem);
        headerVisible = state != PinnedHeaderAdapter.PINNED_HEADER_GONE;
        if (headerVisible) {
            int height = header.getMeasuredHeight(), bottom = getChildAt(0).getBottom();
            int y = state == PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP && bottom < height ? bottom - height : 0;
            adapter.configurePinnedHeader(header, firstVisibleItem, height == 0 ? 255 : 255 * (height + y) / height);
            header.layout(0, y, header.getMeasuredWidth(), height + y);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            drawChild(canvas, header, getDrawingTime());
        }
    }
}
