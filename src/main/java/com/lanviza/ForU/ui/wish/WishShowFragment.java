/*
 * Lists wishes for the page built with presenter flag "1", loading only once the view exists and
 * the page is visible. The presenter fetches pages and calls back through showWishList, showError
 * and setLoading with a load type "F" (first), "R" (refresh) or "M" (more). The fragment keeps the
 * merged list for the adapter and uses its size to decide whether pull-to-load-more is offered.
 */
package com.lanviza.ForU.ui.wish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanviza.ForU.R;
import com.lanviza.ForU.base.BaseFragment;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.model.beans.wish.WishInfo;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.ui.view.LoadView.ReLoadDataListener;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.ui.wish.callback.WishListView;
import com.lanviza.ForU.wish.presenter.WishListPresenter;
import com.lanviza.ForU.widget.xListView.XListView;
import com.lanviza.ForU.widget.xListView.XListView.IXListViewListener;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class WishShowFragment extends BaseFragment implements ReLoadDataListener, WishListView, IXListViewListener {
    private View rootView;
    private LoadView loadView;
    private XListView listView;
    private WishListAdapter adapter;
    /**
     * Stays null until the first non-empty "F" result. An empty or null list is what makes
     * loadIfVisible start a load.
     */
    private List<WishInfo> wishList;

    private WishListPresenter presenter;
    private Activity activity;

    private boolean isViewCreated = false;
    private boolean isVisibleToUser = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // Created in onAttach so it exists before onCreateView or a visibility hint can trigger a
        // load.
        presenter = new WishListPresenter(this, userInfo, "1");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation and not inflated again.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_wish_show, container, false);

        loadView = (LoadView) rootView.findViewById(R.id.loadView);
        listView = (XListView) rootView.findViewById(R.id.listView);
        // Both pull gestures stay off until a first page arrives, so a gesture cannot start before
        // there is data.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        // The stored timestamp shows as the last refresh time; -1 is returned when no refresh has
        // been saved.
        listView.setRefreshTime(AppPreferences.getPreferences().getLong("ref_time_wish_show", -1));
        listView.setXListViewListener(this);

        // LoadView calls reLoadData on this fragment when a reload is requested.
        loadView.setDataView(listView, this);

        // Loading waits for this flag. A visibility hint that arrives earlier only records that
        // the page is visible, and the load then starts here.
        isViewCreated = true;
        loadIfVisible();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("WishShowFragment"); // 统计页面
        Logger.log("wishonvisible--->show-->onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WishShowFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.log("wishonvisible--->show-->setUserVisibleHint");
        // Both flags must be true to load. Hiding the page only clears the visibility flag.
        if (this.getUserVisibleHint()) {
            MobclickAgent.onEvent(getActivity(), "hjzsymfwcs");
            this.isVisibleToUser = true;
            loadIfVisible();
        } else {
            this.isVisibleToUser = false;
        }
    }

    public void loadIfVisible() {
        if (isViewCreated && isVisibleToUser) {
            Logger.log("wishonvisible--->Show");
            // A page that already holds wishes is not reloaded when it becomes visible again.
            if (ValidationUtils.isEmpty(wishList))
                loadData();
        }
    }

    private void loadData() {
        loadView.showProgressView();
        presenter.refreshWishes();
    }

    private void showWishList(List<WishInfo> wishList) {
        // Load-more is offered only when the merged list has at least 20 items and the latest
        // batch also had 20 or more. For example, a first page of 20 turns it on; a following
        // batch of 7 makes 27 in total and turns it off; a first page of 15 leaves it off.
        if (this.wishList.size() >= 20) {
            if (wishList.size() < 20)
                listView.setPullLoadEnable(false);
            else
                listView.setPullLoadEnable(true);
        } else {
            listView.setPullLoadEnable(false);
        }

        // The adapter is built on the first result and afterwards only given the new list and
        // notified.
        if (adapter == null) {
            adapter = new WishListAdapter(activity, this.wishList, "1", userInfo);
            listView.setAdapter(adapter);
        } else {
            adapter.setWishList(this.wishList);
            adapter.notifyDataSetChanged();
        }

        loadView.showDataView();
    }

    /**
     * Applies the result of a wish screen. RESULT_OK with a "wishInfo" extra patches the matching
     * row in place. RESULT_OK without data or without that extra reloads the whole list. Any other
     * result code is ignored.
     */
    public void onWishResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                WishInfo wishInfo = (WishInfo) data.getSerializableExtra("wishInfo");
                if (wishInfo != null) {
                    for (WishInfo info : wishList) {
                        if (info.getWishId().compareTo(wishInfo.getWishId()) == 0) {
                            info.setIsPraised(wishInfo.getIsPraised());
                            // The returned browse count is raised by one, and a null count becomes
                            // 1.
                            if (wishInfo.getBrowseCount() != null)
                                info.setBrowseCount(wishInfo.getBrowseCount() + 1);
                            else
                                info.setBrowseCount(1);
                            info.setPraiseCount(wishInfo.getPraiseCount());
                            info.setReviewCount(wishInfo.getReviewCount());
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } else {
                    // The header shows its refresh state while the presenter reloads.
                    listView.setAutoRefresh();
                    presenter.reloadWishes();
                }
            } else {
                listView.setAutoRefresh();
                presenter.reloadWishes();
            }
        }
    }

    // ----------继承方法-----------
    @Override
    public void reLoadData() {
        loadData();
    }

    @Override
    public void showError(String errorType) {
        switch (errorType) {
            case "F":
                loadView.showErrorView();
                break;
            case "R":
                MyToast.makeText("刷新失败，请稍候重试");
                break;
            case "M":
                MyToast.makeText("加载更多失败，请稍候重试");
                break;
        }
    }

    @Override
    public void showWishList(String loadType, List<WishInfo> wishList) {
        switch (loadType) {
            case "F":
                if (!ValidationUtils.isEmpty(wishList)) {
                    // Pull-to-refresh is switched on only after a non-empty first page. An empty
                    // first page shows the empty view instead.
                    listView.setPullRefreshEnable(true);

                    this.wishList = wishList;
                    showWishList(wishList);
                } else {
                    loadView.showEmptyView("还没有获奖展示呢");
                }
                break;
            case "R":
                // An empty refresh result keeps the rows already shown.
                if (!ValidationUtils.isEmpty(wishList)) {
                    this.wishList = wishList;
                    showWishList(wishList);
                }
                break;
            case "M":
                if (!ValidationUtils.isEmpty(wishList)) {
                    // Appending before showWishList lets the size check see the merged total while
                    // the argument is still the new batch.
                    this.wishList.addAll(wishList);
                    showWishList(wishList);
                } else {
                    // An empty "M" batch means there is nothing more, so the footer gesture is
                    // turned off.
                    listView.setPullLoadEnable(false);
                }
                break;
        }
    }

    @Override
    public void setLoading(boolean isRefresh) {
        // Header and footer are both stopped whichever load finished. Only a refresh records a new
        // time.
        hideProgressBar();
        listView.stopRefresh();
        listView.stopLoadMore();
        if (isRefresh) {
            long time = System.currentTimeMillis();
            AppPreferences.getPreferences().edit().putLong("ref_time_wish_show", time).apply();
            listView.setRefreshTime(time);
        }
    }

    @Override
    public String getLimitTime() {
        // Gives the release time of the last loaded wish. It needs at least one item in wishList.
        return wishList.get(wishList.size() - 1).getRelTime();
    }

    @Override
    public void onRefresh() {
        MobclickAgent.onEvent(activity, "wishListRefresh");
        presenter.reloadWishes();
    }

    @Override
    public void onLoadMore() {
        // Fewer than 20 items cannot have a further page, so no request is made.
        if (wishList == null || wishList.size() < 20)
            return;

        presenter.loadMoreWishes();
    }
}
