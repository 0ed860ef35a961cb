/*
 * Shows either the load-more row's idle hint or its loading progress. The row starts hidden and
 * not loading, and its idle hint comes from the caller or from a default string.
 */
package com.lanviza.ForU.widget.xListView;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviza.ForU.R;

/**
 * 加载更多的底部，只在允许加载更多时显示。
 */
public class XListViewFooter extends LinearLayout {

    private final View content, progress;
    private final TextView hint;
    private final CharSequence normalHint;
    private boolean loading;

    public XListViewFooter(Context context, CharSequence normalHint) {
        super(context);
        inflate(context, R.layout.xlistview_footer, this);
        content = findViewById(R.id.xlistview_footer_content);
        progress = findViewById(R.id.xlistview_footer_progress);
        hint = (TextView) findViewById(R.id.xlistview_footer_hint);
        this.normalHint = normalHint != null ? normalHint : context.getText(R.string.xlistview_footer_hint_normal);
        setLoading(false);
        setShown(false);
    }

    public void setShown(boolean shown) {
        // Only the inner content collapses; the footer view itself stays in the list as a row.
        content.setVisibility(shown ? VISIBLE : GONE);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        progress.setVisibility(loading ? VISIBLE : GONE);
        // Leaving the loading state restores the idle hint.
        hint.setText(loading ? getContext().getText(R.string.xlistview_loading) : normalHint);
    }
}
