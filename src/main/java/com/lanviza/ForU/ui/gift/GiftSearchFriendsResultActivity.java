/*
 * Shows, a page at a time, the users that match a search request passed in as the "request" intent
 * extra. Each load goes to UserSearchPresenter tagged "F" for the first load, "R" for
 * pull-to-refresh or "M" for load-more. The presenter answers through showList, showError and
 * setRefreshing with the same tag. pageIndex and searchRequest are shared state: each load writes
 * the page number into the request before sending it. Pull-to-refresh turns on only after a first
 * load returns users, and load-more only once a full page of 20 is on screen.
 */
package com.lanviza.ForU.ui.gift;

import android.os.Bundle;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.user.search.SearchUserReqBody;
import com.lanviza.ForU.presenter.gift.UserSearchPresenter;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.gift.view.ListLoadCallback;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.ui.view.LoadView.ReLoadDataListener;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.widget.xListView.XListView;
import com.lanviza.ForU.widget.xListView.XListView.IXListViewListener;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 搜索好友列表
 */
public class GiftSearchFriendsResultActivity extends UIGeneralActivity implements
		ListLoadCallback<UserInfo> , ReLoadDataListener, IXListViewListener {

	private UserSearchPresenter presenter;
	private LoadView loadView;

	private SearchUserReqBody searchRequest;

	private List<UserInfo> userList =  new ArrayList<>();

	GiftSearchFriendsResultAdapter adapter;
	private XListView listView;

	private int pageIndex = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addLayout(R.layout.activity_search_friends_result);
		showTitle("搜索好友");
		searchRequest = (SearchUserReqBody) getIntent()
				.getSerializableExtra("request");
		searchRequest.setPageIndex(pageIndex);

		listView = (XListView) findViewById(R.id.friends_listview);
		// Both pull gestures start off and are enabled later by showList and showResult, depending
		// on what the first load returns.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		// Shows the last refresh time saved under "ref_time_search_friends"; -1 is read when none
		// has been saved.
		listView.setRefreshTime(AppPreferences.getPreferences().getLong("ref_time_search_friends", -1));
		listView.setXListViewListener(this);

		loadView = (LoadView) findViewById(R.id.user_load_view);
		loadView.setDataView(listView, this);

		this.presenter = new UserSearchPresenter(this);

		listView.setOnItemClickListener(new GiftSearchFriendsItemClickListener(this));

		loadData();
	}

	private void loadData() {
		loadView.showProgressView();
		presenter.searchUser(searchRequest,"F");
	}

	/**
	 * Load-more stays on only when 20 or more users are shown and the latest page also held 20.
	 * For example, a first page of 20 turns it on, and a second page of 7 (27 shown) turns it off.
	 * The adapter is created once; after that it gets the new list and is notified.
	 */
	private void showResult(List<UserInfo> userList) {
		if (this.userList.size() >= 20) {
			if (userList.size() < 20) {
				this.listView.setPullLoadEnable(false);
			} else {
				this.listView.setPullLoadEnable(true);
			}
		} else {
			this.listView.setPullLoadEnable(false);
		}

		if (adapter == null) {
			adapter = new GiftSearchFriendsResultAdapter(this, this.userList);
			listView.setAdapter(adapter);
		} else {
			adapter.setDataList(this.userList);
			adapter.notifyDataSetChanged();
		}
		loadView.showDataView();
	}

	@Override
	public void showList(List<UserInfo> list, String loadType) {
		switch (loadType) {
		case "F":
			if (!ValidationUtils.isEmpty(list)) {
				listView.setPullRefreshEnable(true);
				// For "F" and "R" the returned list replaces the shown one, so a refresh drops any
				// pages loaded earlier.
				userList = list;
				showResult(list);
			} else {
				loadView.showEmptyView("搜不到此小伙伴");
			}
			break;

		case "R":
			if (!ValidationUtils.isEmpty(list)) {
				userList = list;
				showResult(list);
			}
			break;

		case "M":
			if (!ValidationUtils.isEmpty(list)) {
				// Load-more appends to the shown list, while showResult is passed only the new
				// page so the page-size check sees just that page.
				userList.addAll(list);
				showResult(list);
			} else {
				listView.setPullLoadEnable(false);
			}

			break;
		}
	}

	@Override
	public void showError(String loadType) {
		switch (loadType) {
		case "F":
			loadView.showErrorView();
			break;
		case "R":
			MyToast.makeText("刷新失败，请稍候重试");
			break;
		case "M":
			// Undoes the increment from onLoadMore so the next attempt asks for the same page
			// again. For example, page 2 → 3 fails, so the index goes back to 2 and the next pull
			// requests 3 again.
			pageIndex -= 1;
			MyToast.makeText("加载更多失败，请稍候重试");
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void reLoadData() {
		loadData();
	}

	@Override
	public void onRefresh() {
		// A refresh restarts from page 1, which is why the "R" result replaces the list rather
		// than appending to it.
		pageIndex = 1;
		this.searchRequest.setPageIndex(pageIndex);
		presenter.searchUser(this.searchRequest, "R");
	}

	@Override
	public void onLoadMore() {
		pageIndex += 1;
		this.searchRequest.setPageIndex(pageIndex);
		presenter.searchUser(this.searchRequest, "M");
	}

	@Override
	public void setRefreshing(boolean isRefresh) {
		// Stops both pull indicators whatever the outcome. Only a refresh (true) saves the current
		// time as the last refresh time and shows it.
		hideProgressBar();
		listView.stopRefresh();
		listView.stopLoadMore();
		if(isRefresh) {
            long time = System.currentTimeMillis();
            AppPreferences.getPreferences().edit().putLong("ref_time_search_friends",time).apply();
            listView.setRefreshTime(time);
        }

	}

}
