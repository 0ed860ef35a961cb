/*
 * Connects the list's pull gestures to ApplyUserFragment. Each gesture sets the shared page and
 * loadMode and then calls requestPage, so load more moves to the next page and refresh goes back
 * to page 1.
 */
package com.lanviza.ForU.ui.prod;

import com.lanviza.ForU.widget.xListView.XListView;

class ApplyUserListListener implements XListView.IXListViewListener {

    final ApplyUserFragment fragment;

    ApplyUserListListener(ApplyUserFragment applyUserFragment) {
        fragment = applyUserFragment;
    }

    @Override
    public void onLoadMore() {
        fragment.page += 1;
        fragment.loadMode = "M";
        fragment.requestPage();
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.loadMode = "R";
        fragment.requestPage();
    }
}
