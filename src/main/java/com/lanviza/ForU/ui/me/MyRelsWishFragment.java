/*
 * Shows wishes from MyWishPresenter in a fragment that loads lazily. It requests data only after
 * onCreateView has run, while the fragment is visible and holds no wishes. Results come back
 * through showWishes, showError and showProgress with status F, R or M. F and R replace the wishes
 * field, M appends to it, and updateList then creates or refreshes the MyRelsWishAdapter. The
 * first load, retry and result-driven reloads call refresh, pull-down calls reload, and pull-up
 * calls loadMore. The last refresh time is saved under ref_time_my_rels_wish.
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
import com.lanviza.ForU.presenter.MyWishPresenter;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.model.beans.wish.WishInfo;
import com.lanviza.ForU.ui.me.view.WishListView;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.ui.view.LoadView.ReLoadDataListener;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.widget.xListView.XListView;
import com.lanviza.ForU.widget.xListView.XListView.IXListViewListener;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MyRelsWishFragment extends BaseFragment implements WishListView,
		ReLoadDataListener, IXListViewListener {

	private Activity activity;
	private View rootView;
	private LoadView loadView;
	private XListView listView;
	private MyRelsWishAdapter adapter;
	private MyWishPresenter presenter;
	private List<WishInfo> wishes;

	/**
	 * loadWhenVisible requests data only when both flags are set: prepared once onCreateView has
	 * run, visible from setUserVisibleHint.
	 */
	private boolean visible = false;
	private boolean prepared = false;

	private void updateList(List<WishInfo> result) {
		// 设置刷新标记
		if (wishes.size() >= 20) {
			if (result.size() < 20) {
				listView.setPullLoadEnable(false);
			} else {
				listView.setPullLoadEnable(true);
			}
		} else {
			listView.setPullLoadEnable(false);
		}
		// 更新列表
		if (adapter == null) {
			adapter = new MyRelsWishAdapter(activity, wishes, userInfo);
			listView.setAdapter(adapter);
		} else {
			adapter.setWishList(wishes);
			adapter.notifyDataSetChanged();
		}
		loadView.showDataView();
	}

	/**
	 * Runs from both onCreateView and setUserVisibleHint, since their order varies; an already
	 * filled list is not reloaded.
	 */
	private void loadIfEmpty() {
		if (ValidationUtils.isEmpty(wishes))
			loadWhenVisible();
	}

	private void loadWhenVisible() {
		Logger.log("lazyLoad--wish-->isPrepared=" + prepared + "---isVisible="
				+ visible);
		// Views are null until onCreateView, and a hidden page should not fetch yet.
		if (prepared && visible) {
			loadView.showProgressView();
			presenter.refresh();
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// 事件通知方法
	///////////////////////////////////////////////////////////////////////////
	@Override
	public void showError(String status) {
		// F swaps in the error view, whose retry reaches reLoadData. R and M only toast and keep
		// the rows shown, and unknown statuses do nothing.
		switch (status) {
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
	public void showWishes(String status, List<WishInfo> result) {
		switch (status) {
		case "F":
			// A non-empty F result is the only path here that turns pull-to-refresh on.
			if (!ValidationUtils.isEmpty(result)) {
				listView.setPullRefreshEnable(true);
				this.wishes = result;
				updateList(result);
			} else {
				loadView.showEmptyView(null);
			}
			break;
		case "R":
			// An empty R result keeps the rows already shown.
			if (!ValidationUtils.isEmpty(result)) {
				this.wishes = result;
				updateList(result);
			}
			break;
		case "M":
			if (!ValidationUtils.isEmpty(result)) {
				// Appends to the held list, which onLoadMore only allows once 20 or more wishes
				// are held. An empty batch switches load-more off.
				this.wishes.addAll(result);
				updateList(result);
			} else {
				listView.setPullLoadEnable(false);
			}
			break;
		}
	}

	@Override
	public void showProgress(boolean needRefreshTime) {
		// Stops both pull indicators after any request. The stored time is read again in
		// onCreateView.
		hideProgressBar();
		// 关闭刷新等待
		listView.stopRefresh();
		listView.stopLoadMore();
		// 设置刷新时间
		if (needRefreshTime) {
			long now = System.currentTimeMillis();
			AppPreferences.getPreferences().edit()
					.putLong("ref_time_my_rels_wish", now).apply();
			listView.setRefreshTime(now);
		}
	}

	@Override
	public String getLimitTime() {
		// Requires at least one held wish; an empty list makes get(-1) throw
		// IndexOutOfBoundsException.
		return wishes.get(wishes.size() - 1).getRelTime();
	}

	///////////////////////////////////////////////////////////////////////////
	// 界面通知方法
	///////////////////////////////////////////////////////////////////////////
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A returned wishInfo updates the cached wish with the same id in place. Browse count
		// becomes the returned value plus one, so 4 becomes 5 and null becomes 1. If no id
		// matches, the loop ends with no change. Missing data or wishInfo triggers a full refresh
		// with the list's refresh indicator.
		if (resultCode == Activity.RESULT_OK) {
			if (data != null) {
				// 非阻塞的只需要更新局部
				WishInfo wishInfo = (WishInfo) data.getSerializableExtra("wishInfo");
				if (wishInfo != null) {
					for (WishInfo cacheInfo : wishes) {
						if (cacheInfo.getWishId().compareTo(wishInfo.getWishId()) == 0) {
							cacheInfo.setIsPraised(wishInfo.getIsPraised());
							if (wishInfo.getBrowseCount() != null) {
								cacheInfo.setBrowseCount(wishInfo.getBrowseCount()+1);
							} else {
								cacheInfo.setBrowseCount(1);
							}
							cacheInfo.setPraiseCount(wishInfo.getPraiseCount());
							cacheInfo.setReviewCount(wishInfo.getReviewCount());
							// 刷新数据
							adapter.notifyDataSetChanged();
							return;
						}
					}
				} else {
					// 外界操作，需要阻塞更新，并显示进度条
					listView.setAutoRefresh();
					presenter.refresh();
				}
			} else {
				// 外界操作，需要阻塞更新，并显示进度条
				listView.setAutoRefresh();
				presenter.refresh();
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
		// Created with the inherited userInfo so it exists before onCreateView may start loading.
		this.presenter = new MyWishPresenter(this, userInfo);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 创建视图
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.data_list_base, container,
					false);
		}
		// 获取控件
		loadView = (LoadView) rootView.findViewById(R.id.list_load_view);
		listView = (XListView) rootView.findViewById(R.id.data_list);
		// 设置视图
		loadView.setDataView(listView, this);
		// 配置列表
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		// -1 is used when no time has been stored yet.
		listView.setRefreshTime(AppPreferences.getPreferences().getLong(
				"ref_time_my_rels_wish", -1));

		// onCreateView不管如何都将执行
		prepared = true;
		Logger.log("lazyLoad--wish-->onCreateView---isPrepared=true");
		loadIfEmpty();
		return rootView;
	}

	@Override
	public void onLoadMore() {
		// 上拉加载更多
		if (wishes != null && wishes.size() >= 20) {
			presenter.loadMore();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MyRelsWishFragment");
	}

	@Override
	public void onRefresh() {
		// 下拉刷新数据
		if (wishes != null && wishes.size() > 0) {
			presenter.reload();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MyRelsWishFragment");
	}

	@Override
	public void reLoadData() {
		// loadView点击重新加载
		loadWhenVisible();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		boolean userVisibleHint = getUserVisibleHint();
		Logger.log("lazyLoad--wish-->userVisibleHint=" + userVisibleHint);

		// Showing the page loads it if empty; hiding it only clears the flag.
		if (userVisibleHint) {
			visible = true;
			loadIfEmpty();
		} else {
			visible = false;
		}
	}
}
