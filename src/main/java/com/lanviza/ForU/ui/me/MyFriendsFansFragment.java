/*
 * Shows a user's fans in a pull-to-refresh list and loads them lazily: no request goes out until
 * the view exists and the fragment is visible. FansPresenter is created in onAttach and reports
 * back through showFans, showFansError and showProgress with a type code. "F" is the only code
 * that can switch to the empty or error view, "R" replaces the list and "M" appends to it. The
 * single fansList is handed to the adapter, and its last row supplies getLimitTime.
 */
package com.lanviza.ForU.ui.me;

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
import com.lanviza.ForU.model.beans.user.fans.FansInfo;
import com.lanviza.ForU.presenter.FansPresenter;
import com.lanviza.ForU.ui.me.view.FansListView;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.widget.xListView.XListView;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MyFriendsFansFragment extends BaseFragment implements FansListView, LoadView.ReLoadDataListener, XListView.IXListViewListener {

    /**
     * Replaced on "F" and "R" results and grown on "M" results; the same reference is given to the
     * adapter.
     */
    private List<FansInfo> fansList;
    private Activity activity;
    private View rootView;
    private LoadView loadView;
    private XListView listView;
    private FansPresenter presenter;
    private MyFriendsFansAdapter adapter;
    private Integer userCode;
    private int tabIndex;
    /**
     * requestFans sends nothing unless both flags are true. setUserVisibleHint sets this one, and
     * the end of onCreateView sets viewCreated.
     */
    private boolean visibleToUser = false;
    private boolean viewCreated = false;

    /**
     * Enables pull-to-load only when the whole list holds at least 20 items and the batch just
     * received also had 20 or more. Example: a first page of 20 turns it on. A next page of 7
     * makes the list 27, but the batch is under 20, so it turns off. The adapter is built on first
     * use; after that it is given the list again and redrawn.
     */
    private void showFans(List<FansInfo> data) {
        if (fansList.size() >= 20) {
            if (data.size() < 20) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
            }
        } else {
            listView.setPullLoadEnable(false);
        }
        if (adapter == null) {
            adapter = new MyFriendsFansAdapter(activity, fansList, userCode,userInfo);
            listView.setAdapter(adapter);
        } else {
            adapter.setData(fansList);
            adapter.notifyDataSetChanged();
        }
        loadView.showDataView();
    }

    /**
     * Requests only when ValidationUtils reports fansList empty, so returning to a tab that
     * already has rows does not reload it.
     */
    private void reloadIfHasData() {
        if (ValidationUtils.isEmpty(fansList)) {
            requestFans();
        }
    }

    /**
     * Does nothing until the view exists and the tab is visible; a later visibility change calls
     * it again through reloadIfHasData.
     */
    private void requestFans() {
        if (viewCreated && visibleToUser) {
            loadView.showProgressView();
            presenter.refresh(userCode);
        }
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public void setUserCode(Integer userCode) {
        this.userCode = userCode;
    }

    @Override
    public void showFans(String type, List<FansInfo> data, boolean isSearch) {

        switch (type) {
            // Only this code turns on pull refresh, which onCreateView starts disabled. An empty
            // result shows the empty view, with the message chosen by isSearch.
            case "F":
                if (!ValidationUtils.isEmpty(data)) {
                    listView.setPullRefreshEnable(true);
                    fansList = data;
                    showFans(data);
                } else {
                    if (isSearch) {
                        loadView.showEmptyView("无搜索结果");
                    } else {
                        loadView.showEmptyView("您还没有小伙伴呢");
                    }
                }
                break;
            case "R":
                // An empty refresh result leaves the current rows and views as they are.
                if (!ValidationUtils.isEmpty(data)) {
                    this.fansList = data;
                    showFans(data);
                }
                break;
            case "M":
                if (!ValidationUtils.isEmpty(data)) {
                    // Appends to the shared list. An empty page only turns pull-to-load off.
                    this.fansList.addAll(data);
                    showFans(data);
                } else {
                    listView.setPullLoadEnable(false);
                }
                break;
        }
    }

    @Override
    public void showFansError(String type, boolean isSearch) {
        // Only an "F" error changes the screen state. "R" and "M" errors keep the current rows and
        // show a toast worded by isSearch.
        switch (type) {
            case "F":
                if (isSearch) {
                    loadView.showEmptyView("无搜索结果");
                } else {
                    loadView.showErrorView();
                }
                break;
            case "R":
                if (isSearch) {
                    MyToast.makeText("刷新搜索失败，请稍候重试");
                } else {
                    MyToast.makeText("刷新失败，请稍候重试");
                }
                break;
            case "M":
                if (isSearch) {
                    MyToast.makeText("搜索更多失败，请稍候重试");
                } else {
                    MyToast.makeText("加载更多失败，请稍候重试");
                }
                break;
        }
    }

    @Override
    public void showProgress(boolean isRefresh) {
        // Hides the progress bar and closes both pull indicators whatever isRefresh is.
        hideProgressBar();
        listView.stopRefresh();
        listView.stopLoadMore();
        if (isRefresh) {
            // A refresh stores the current time under "ref_time_my_fans"; onCreateView reads it
            // back to label the list.
            long cur = System.currentTimeMillis();
            AppPreferences.getPreferences().edit().putLong("ref_time_my_fans", cur).apply();
            listView.setRefreshTime(cur);
        }
    }

    @Override
    public String getLimitTime() {
        // Returns the fans time of the last row, so fansList must be non-empty. onLoadMore ensures
        // this by requiring at least 20 rows before it calls loadMore.
        FansInfo info = fansList.get(fansList.size() - 1);
        return info.getFansTime();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK return triggers a new request, subject to the same view and visibility
        // checks; other results go to the base class.
        if (resultCode == Activity.RESULT_OK) {
            requestFans();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.presenter = new FansPresenter(this, userInfo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept across view recreation, so a returning fragment reuses it
        // instead of inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_fans_follow, container, false);
        }
        loadView = (LoadView) rootView.findViewById(R.id.load_view);
        listView = (XListView) rootView.findViewById(R.id.xListView);
        // Both pull actions start off; showFans turns them on once data arrives.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        // -1 is passed when no refresh time has been stored yet.
        listView.setRefreshTime(AppPreferences.getPreferences().getLong("ref_time_my_fans", -1));
        listView.setXListViewListener(this);
        loadView.setDataView(listView, this);
        // Has to be set before reloadIfHasData so that requestFans passes its view check.
        viewCreated = true;
        // Only when tabIndex is 999 does view creation start loading by itself; otherwise the
        // first load waits for setUserVisibleHint.
        if (tabIndex == 999) {
            reloadIfHasData();
        }
        return rootView;
    }

    @Override
    public void onLoadMore() {
        // Asks for more only after a full page of 20, which also keeps getLimitTime from reading
        // an empty list.
        if (fansList != null && fansList.size() >= 20) {
            presenter.loadMore(userCode);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the onPageStart call in onResume to time this page for analytics.
        MobclickAgent.onPageEnd("MyFriendsFansFragment");
    }

    @Override
    public void onRefresh() {
        // A pull refresh is ignored until some rows exist.
        if (!ValidationUtils.isEmpty(fansList)) {
            presenter.reload(userCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyFriendsFansFragment");
    }

    /**
     * Called by LoadView through ReLoadDataListener; it runs the same guarded request as the first
     * load.
     */
    @Override
    public void reLoadData() {
        requestFans();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        boolean hint = getUserVisibleHint();
        Logger.log("lazyLoad--wish-->userVisibleHint=" + hint);
        // Becoming visible sets the flag and loads if the list is still empty. Becoming hidden
        // only clears the flag.
        if (hint) {
            visibleToUser = true;
            reloadIfHasData();
        } else {
            visibleToUser = false;
        }
    }
}
