/*
 * Shows the wish list for the page built with presenter flag "0". The first load is held back
 * until the view has been created and the page is visible to the user. The presenter reports
 * results through showWishList and showError with a load type of "F", "R" or "M", and ends each
 * request through setLoading. The fragment keeps the merged list it hands to its adapter and uses
 * the size of that list to decide whether load-more is offered.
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

public class WishTimeFragment extends BaseFragment implements ReLoadDataListener, WishListView, IXListViewListener {
    private View rootView;
    private LoadView loadView;
    private XListView listView;
    private WishListAdapter adapter;
    /**
     * Null until a non-empty first page arrives. loadIfVisible only starts a load while it is null
     * or empty.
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
        // Building the presenter here means it is ready before onCreateView or setUserVisibleHint
        // can ask for a load.
        presenter = new WishListPresenter(this, userInfo, "0");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A kept root view is reused instead of being inflated again.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_wish_time, container, false);

        loadView = (LoadView) rootView.findViewById(R.id.loadView);
        listView = (XListView) rootView.findViewById(R.id.listView);
        // Pull gestures start disabled and are enabled by results, so neither can fire on an empty
        // page.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        // The saved refresh time for this page is shown in the header, or -1 when none is stored.
        listView.setRefreshTime(AppPreferences.getPreferences().getLong("ref_time_wish_time", -1));
        listView.setXListViewListener(this);

        loadView.setDataView(listView, this);

        // Set before loadIfVisible so a visibility hint that came earlier can start the load now.
        isViewCreated = true;

        loadIfVisible();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("WishTimeFragment"); // 统计页面
        Logger.log("wishonvisible--->time-->onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WishTimeFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.log("wishonvisible--->time-->setUserVisibleHint");
        // The visibility flag is set and the load attempted only when the page is shown; a hidden
        // page just clears the flag.
        if (this.getUserVisibleHint()) {
            MobclickAgent.onEvent(getActivity(), "xycymfwcs");
            this.isVisibleToUser = true;
            loadIfVisible();
        } else {
            this.isVisibleToUser = false;
        }
    }

    public void loadIfVisible() {
        if (isViewCreated && isVisibleToUser) {
            Logger.log("wishonvisible--->time");
            // Already loaded wishes are kept when the page is shown again, and no new request is
            // made.
            if (ValidationUtils.isEmpty(wishList))
                loadData();
        }
    }

    private void loadData() {
        loadView.showProgressView();
        presenter.refreshWishes();
    }

    private void showWishList(List<WishInfo> wishList) {
        // The footer stays enabled only while both the total list and the newest batch reach 20. A
        // full batch of 20 enables it; a later batch of 12, making 32, disables it; a first page
        // of 8 never enables it.
        if (this.wishList.size() >= 20) {
            if (wishList.size() < 20)
                listView.setPullLoadEnable(false);
            else
                listView.setPullLoadEnable(true);
        } else {
            listView.setPullLoadEnable(false);
        }

        // The first result creates and attaches the adapter; later results swap the list and
        // notify.
        if (adapter == null) {
            adapter = new WishListAdapter(activity, this.wishList, "0", userInfo);
            listView.setAdapter(adapter);
        } else {
            adapter.setWishList(this.wishList);
            adapter.notifyDataSetChanged();
        }

        loadView.showDataView();
    }

    /**
     * A successful return with a "wishInfo" extra updates the matching row's praise flag and
     * counts without a request. A successful return without data or without that extra triggers a
     * full reload. Other result codes change nothing.
     */
    public void onWishResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                WishInfo wishInfo = (WishInfo) data.getSerializableExtra("wishInfo");
                if (wishInfo != null) {
                    for (WishInfo info : wishList) {
                        // Rows are matched by wish id, and only the first match is updated.
                        if (info.getWishId().compareTo(wishInfo.getWishId()) == 0) {
                            info.setIsPraised(wishInfo.getIsPraised());
                            // The browse count becomes the returned value plus one, or 1 when none
                            // was returned.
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
                    // The header shows its refreshing state while the list is requested again.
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
                // An empty first page shows the empty-state message, and pull-to-refresh stays
                // off.
                if (!ValidationUtils.isEmpty(wishList)) {
                    listView.setPullRefreshEnable(true);

                    this.wishList = wishList;
                    showWishList(wishList);
                } else {
                    loadView.showEmptyView("还没有愿望呢");
                }
                break;
            case "R":
                // The rows are replaced only when the refresh returns items.
                if (!ValidationUtils.isEmpty(wishList)) {
                    this.wishList = wishList;
                    showWishList(wishList);
                }
                break;
            case "M":
                if (!ValidationUtils.isEmpty(wishList)) {
                    // The batch is appended first, so the footer check sees the new total
                    // alongside the batch size.
                    this.wishList.addAll(wishList);
                    showWishList(wishList);
                } else {
                    // An empty further page disables load-more.
                    listView.setPullLoadEnable(false);
                }
                break;
        }
    }

    @Override
    public void setLoading(boolean isRefresh) {
        // Both list indicators are stopped after any request. The time is saved under
        // "ref_time_wish_time" only for refreshes.
        hideProgressBar();
        listView.stopRefresh();
        listView.stopLoadMore();
        if (isRefresh) {
            long time = System.currentTimeMillis();
            AppPreferences.getPreferences().edit().putLong("ref_time_wish_time", time).apply();
            listView.setRefreshTime(time);
        }
    }

    @Override
    public String getLimitTime() {
        // Returns the release time of the last item. The list must not be empty when this is
        // called.
        return wishList.get(wishList.size() - 1).getRelTime();
    }

    @Override
    public void onRefresh() {
        MobclickAgent.onEvent(activity, "wishListRefresh");
        presenter.reloadWishes();
    }

    @Override
    public void onLoadMore() {
        // A list of under 20 items has no next page to request.
        if (wishList == null || wishList.size() < 20)
            return;

        presenter.loadMoreWishes();
    }
}
