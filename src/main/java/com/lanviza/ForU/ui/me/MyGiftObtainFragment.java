/*
 * Shows MyObtainEntity items in a pull-to-refresh list. MyObtainPresenter fills it and reports
 * back through showObtained, showError and showProgress. Fetching waits for both a built view and
 * a visible page. The entities list is shared with MyGiftObtainAdapter, and batches of 20 decide
 * whether load-more stays on. Outside code can change the request type through refresh, or ask for
 * a reload through onResultOk.
 */
package com.lanviza.ForU.ui.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanviza.ForU.R;
import com.lanviza.ForU.base.BaseFragment;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.model.entity.MyObtainEntity;
import com.lanviza.ForU.presenter.MyObtainPresenter;
import com.lanviza.ForU.ui.me.view.MyObtainView;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.widget.xListView.XListView;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 我的礼物－已获得
 */
public class MyGiftObtainFragment extends BaseFragment implements MyObtainView, LoadView.ReLoadDataListener,
		XListView.IXListViewListener {

	private MyGiftActivity activity;
	private View rootView;
	private LoadView loadView;
	private XListView listView;
	private MyObtainPresenter presenter;
	private MyGiftObtainAdapter adapter;
	private List<MyObtainEntity> entities;
	/**
	 * Chosen at attach time from the activity's defaultItem and sent with every presenter call.
	 * refresh replaces it.
	 */
	private int requestType;

	/**
	 * loadData fetches only when both flags are true. The view flag is set at the end of the
	 * onCreateView setup.
	 */
	private boolean isVisibleToUser = false;
	private boolean isViewReady = false;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (MyGiftActivity) activity;
		if ("myProd".equals(this.activity.defaultItem)) {
			requestType = 1999;
		} else {
			requestType = 1888;
		}
		presenter = new MyObtainPresenter(this, userInfo);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) rootView = inflater.inflate(R.layout.view_xlistview, container, false);
		loadView = (LoadView) rootView.findViewById(R.id.lv_container);
		listView = (XListView) rootView.findViewById(R.id.apply_list);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		// Restores the time saved under "ref_time_my_gift_obtain" by the last successful load, or
		// -1 if none was saved.
		listView.setRefreshTime(AppPreferences.getPreferences().getLong("ref_time_my_gift_obtain", -1));
		listView.setXListViewListener(this);
		loadView.setDataView(listView, this);
		isViewReady = true;
		loadIfEmpty();
		// loadData goes on only while the page is visible; otherwise it runs later from a
		// visibility change, a reload or onResultOk.
		return rootView;
	}

	/**
	 * Load-more is enabled only if the full list holds 20 or more rows and the newest batch had at
	 * least 20. Say the first page brings 20 and the next 20 more: it stays on at 40 rows, then a
	 * batch of 3 turns it off.
	 */
	private void updateList(List<MyObtainEntity> entities) {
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
			adapter = new MyGiftObtainAdapter(activity, this.entities);
			listView.setAdapter(adapter);
		} else {
			adapter.setObtains(this.entities);
			adapter.notifyDataSetChanged();
		}
		loadView.showDataView();
	}

	/**
	 * flag true empties the list and adapter without fetching, leaving the reload to loadIfEmpty
	 * on the next visibility change. flag false fetches right away if the page is ready and
	 * visible.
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
	 * Reloads only for RESULT_OK; other result codes are ignored.
	 */
	public void onResultOk(int resultCode) {
		if (resultCode == Activity.RESULT_OK) {
			loadData();
		}
	}

	private void loadData() {
		if (!isViewReady || !isVisibleToUser) {
			return;
		}
		loadView.showProgressView();
		presenter.refreshObtains(requestType);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MyGiftObtainFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MyGiftObtainFragment");
	}

	@Override
	public void reLoadData() {
		loadData();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// Reads the hint back from the base class after storing it, then loads only if the list is
		// still empty.
		if (getUserVisibleHint()) {
			this.isVisibleToUser = true;
			loadIfEmpty();
		} else {
			this.isVisibleToUser = false;
		}
	}

	@Override
	public void showObtained(String type, List<MyObtainEntity> entities) {
		switch (type) {
			case "F":
				if (!ValidationUtils.isEmpty(entities)) {
					listView.setPullRefreshEnable(true);
					this.entities = entities;
					updateList(entities);
				} else {
					loadView.showEmptyView("您还没有获得的礼物呢");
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
					// The adapter already holds this list, so appending here plus updateList's
					// redraw shows the new rows.
					this.entities.addAll(entities);
					updateList(entities);
				} else {
					listView.setPullLoadEnable(false);
				}
			default:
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
			AppPreferences.getPreferences().edit().putLong("ref_time_my_gift_obtain", currentTime).apply();
			listView.setRefreshTime(currentTime);
		}
	}

	@Override
	public void onRefresh() {
		if (entities != null && entities.size() > 0) {
			presenter.reloadObtains(requestType);
		}
	}

	@Override
	public void onLoadMore() {
		if (entities != null && entities.size() >= 20) {
			presenter.loadMoreObtains(requestType);
		}
	}
}
