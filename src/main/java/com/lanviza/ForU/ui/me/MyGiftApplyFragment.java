/*
 * Shows MyAppliedEntity items in a pull-to-refresh list. MyAppliedPresenter fetches them and
 * reports back through showApplied, showError and showProgress. A fetch starts only once the view
 * is built and the page is visible. onCreateView and setUserVisibleHint each call loadIfEmpty, so
 * whichever runs second does the loading. Results replace or extend the entities list, which the
 * adapter shares. Batches of 20 decide whether load-more stays on.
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
import com.lanviza.ForU.model.entity.MyAppliedEntity;
import com.lanviza.ForU.presenter.MyAppliedPresenter;
import com.lanviza.ForU.ui.me.view.MyAppliedView;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.widget.xListView.XListView;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 我的礼物－已申请
 */
public class MyGiftApplyFragment extends BaseFragment implements MyAppliedView, LoadView.ReLoadDataListener,
		XListView.IXListViewListener  {

	private MyGiftActivity activity;
	private View rootView;
	private LoadView loadView;
	private XListView listView;
	private MyAppliedPresenter presenter;
	private MyGiftApplyAdapter adapter;
	private List<MyAppliedEntity> entities;
	/**
	 * Sent with every presenter call. It is 1999 when the activity's defaultItem is "myProd",
	 * otherwise 1888, and refresh replaces it.
	 */
	private int requestType;

	/**
	 * loadData fetches only when both flags are true, because visibility can arrive before or
	 * after the view is built.
	 */
	private boolean isVisibleToUser = false;
	private boolean isViewReady = false;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (MyGiftActivity) activity;
		if ("myProd".equals(this.activity.defaultItem)) requestType = 1999;
		else requestType = 1888;
		presenter = new MyAppliedPresenter(this, userInfo);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept and returned again when the view is re-created, so the
		// existing rows stay in place.
		if (rootView == null) rootView = inflater.inflate(R.layout.view_xlistview, container, false);
		loadView = (LoadView) rootView.findViewById(R.id.lv_container);
		listView = (XListView) rootView.findViewById(R.id.apply_list);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		// Shows the time saved by the last successful load, or -1 when nothing has been stored
		// yet.
		listView.setRefreshTime(AppPreferences.getPreferences().getLong("ref_time_my_gift_apply", -1));
		listView.setXListViewListener(this);
		loadView.setDataView(listView, this);
		isViewReady = true;
		loadIfEmpty();
		return rootView;
	}

	/**
	 * Load-more stays on only when the whole list has at least 20 rows and the batch just received
	 * had 20 or more. For example, a first page of 20 turns it on, and a later batch of 5 (list
	 * now 25) turns it off. After the first call, the adapter gets the same list object and is
	 * told to redraw.
	 */
	private void updateList(List<MyAppliedEntity> entities) {
		if (this.entities.size() >= 20) {
			if (entities.size() < 20) {
				listView.setPullLoadEnable(false);
			} else {
				listView.setPullLoadEnable(true);
			}
		} else {
			listView.setPullLoadEnable(false);
		}

		if (adapter == null) {
			adapter = new MyGiftApplyAdapter(activity, this.entities);
			listView.setAdapter(adapter);
		} else {
			adapter.setApplies(this.entities);
			adapter.notifyDataSetChanged();
		}
		loadView.showDataView();
	}

	/**
	 * With flag true the list is only emptied, so the next visibility change reloads through
	 * loadIfEmpty. With flag false, data is fetched now if the page is ready and visible.
	 */
	public void refresh(int requestType, boolean flag) {
		this.requestType = requestType;
		if (flag) {
			clearList();
		} else {
			loadData();
		}
	}

	private void clearList() {
		if (!ValidationUtils.isEmpty(entities)) {
			entities.clear();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	private void loadIfEmpty() {
		if (ValidationUtils.isEmpty(entities)) {
			loadData();
		}
	}

	/**
	 * Does nothing until the view is built and the page is visible.
	 */
	private void loadData() {
		if (!isViewReady || !isVisibleToUser) {
			return;
		}
		loadView.showProgressView();
		presenter.refreshApplies(requestType);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MyGiftApplyFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MyGiftApplyFragment");
	}

	@Override
	public void reLoadData() {
		loadData();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// When hidden, only the flag is cleared. When shown, a fetch starts only if nothing is
		// loaded yet.
		if (getUserVisibleHint()) {
			this.isVisibleToUser = true;
			loadIfEmpty();
		} else {
			this.isVisibleToUser = false;
		}
	}

	@Override
	public String getLimitTime() {
		return entities.get(entities.size()-1).getTime();
	}

	@Override
	public void showApplied(String type, List<MyAppliedEntity> entities) {
		switch (type) {
			case "F":
				if (!ValidationUtils.isEmpty(entities)) {
					listView.setPullRefreshEnable(true);
					this.entities = entities;
					updateList(entities);
				} else {
					loadView.showEmptyView("您还没有想要的礼物呢");
				}
				break;
			case "R":
				if (!ValidationUtils.isEmpty(entities)) {
					this.entities = entities;
					updateList(entities);
				}
				break;
			case "M":
				if (!ValidationUtils.isEmpty(entities)) {
					// Appends into the shared list. The new batch is passed on only so updateList
					// can compare its size with 20.
					this.entities.addAll(entities);
					updateList(entities);
				} else {
					listView.setPullLoadEnable(false);
				}
				break;
		}
	}

	@Override
	public void showError(String type) {
		switch (type) {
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
	public void showProgress(boolean isSuccessed) {
		hideProgressBar();
		listView.stopRefresh();
		listView.stopLoadMore();
		if (isSuccessed) {
			long currentTime = System.currentTimeMillis();
			AppPreferences.getPreferences().edit().putLong("ref_time_my_gift_apply", currentTime).apply();
			listView.setRefreshTime(currentTime);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// RESULT_OK triggers a fresh load; any other result goes to the base handling.
		if (resultCode == Activity.RESULT_OK) {
			loadData();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh asks for a reload only when rows are already shown.
		if (!ValidationUtils.isEmpty(entities)) {
			presenter.reloadApplies(requestType);
		}
	}

	@Override
	public void onLoadMore() {
		// More rows are requested only once at least 20 exist.
		if (entities != null && entities.size() >= 20) {
			presenter.loadMoreApplies(requestType);
		}
	}
}
