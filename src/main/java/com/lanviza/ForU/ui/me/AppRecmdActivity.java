/*
 * Shows a paged list of recommended apps in an XListView, asking AppRecmdPresenter for data and
 * getting results back through the AppRecmdView callbacks showAppRecmd, showProgress and
 * showError. Each onResume and each RESULT_OK activity result calls loadData, which shows the
 * LoadView progress and calls presenter.refresh. Results carry a type string: "F" replaces the
 * list or shows the empty view, "R" replaces it only when the result is non-empty, and "M" appends
 * to it. recmdList is the list the adapter shows, and its size, under the 20-item page rule,
 * decides whether pulling for more is enabled.
 */
package com.lanviza.ForU.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanviza.ForU.R;
import com.lanviza.ForU.presenter.AppRecmdPresenter;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.model.beans.app.appRecmd.AppRecmdInfo;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.me.view.AppRecmdView;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.ui.view.LoadView.ReLoadDataListener;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.widget.xListView.XListView;
import com.lanviza.ForU.widget.xListView.XListView.IXListViewListener;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class AppRecmdActivity extends UIGeneralActivity implements
		AppRecmdView, ReLoadDataListener, IXListViewListener {

	private XListView listView;
	private LoadView loadView;
	private AppRecmdPresenter presenter;
	/**
	 * Stays null until the first non-empty "F" or "R" result. After that, "M" results grow it in
	 * place, and onRefresh and onLoadMore check it before acting.
	 */
	private List<AppRecmdInfo> recmdList;
	private AppRecmdAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.addLayout(R.layout.activity_app_recmd);
		showTitle("腻害的应用");
		activity= this;
		presenter = new AppRecmdPresenter(this);
		initViews();
	}
	
	private void initViews() {
		loadView = (LoadView) findViewById(R.id.load_view);
		listView = (XListView) findViewById(R.id.list_view);
		// Both pull gestures start off. Refresh is turned on by the first non-empty "F" result,
		// and load-more is set by showRecmds.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		// -1 is used when no refresh time has been stored yet; showProgress writes this same key
		// after each refresh.
		listView.setRefreshTime(AppPreferences.getPreferences().getLong(
				"ref_time_wish_msg_time", -1L));
		listView.setXListViewListener(this);
		loadView.setDataView(listView, this);
		backButton.setOnClickListener(new BackPressClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		loadData();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			loadData();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void reLoadData() {
		loadData();
	}

	private void loadData() {
		loadView.showProgressView();
		presenter.refresh();
	}

	private void showRecmds(List<AppRecmdInfo> showRecmds) {
		// a full page (20 items) means there may be more to load
		if (recmdList.size() >= 20) {
			// Example: after a page of 20 is appended to 20 held items, recmdList has 40 and
			// showRecmds has 20, so load-more stays on; a last page of 7 turns it off.
			if (showRecmds.size() < 20) {
				listView.setPullLoadEnable(false);
			} else {
				listView.setPullLoadEnable(true);
			}
		} else {
			listView.setPullLoadEnable(false);
		}
		// The adapter is built once, on the first data, and after that only gets the current list
		// reference and a redraw.
		if (adapter == null) {
			// activity is assigned in onCreate, so it is already set by the time any result
			// arrives.
			adapter = new AppRecmdAdapter(activity,recmdList,presenter,iUserInfo);
			listView.setAdapter(adapter);
		} else {
			adapter.setRecmds(recmdList);
			adapter.notifyDataSetChanged();
		}
		loadView.showDataView();
	}
	
	@Override
	public void onRefresh() {
		// The refresh gesture does nothing until some items have been shown.
		if (recmdList != null && recmdList.size() > 0) {
			presenter.reload();
		}
	}

	@Override
	public void onLoadMore() {
		// With fewer than 20 items held there is no further page to ask for.
		if (recmdList != null && recmdList.size() >= 20) {
			presenter.loadNextPage();
		}
	}

	@Override
	public void showAppRecmd(String type, List<AppRecmdInfo> appRecmds) {

		switch (type) {
		case "F":
			if (!ValidationUtils.isEmpty(appRecmds)) {
				listView.setPullRefreshEnable(true);
				recmdList = appRecmds;
				showRecmds(appRecmds);
			} else {
				loadView.showEmptyView("暂时还没有腻害的应用呢");
			}
			break;
		case "R":
			if (!ValidationUtils.isEmpty(appRecmds)) {
				recmdList = appRecmds;
				showRecmds(appRecmds);
			}
			break;
		case "M":
			if (!ValidationUtils.isEmpty(appRecmds)) {
				// Appends to the same list object the adapter holds, so showRecmds sees the
				// running total while its argument holds only the new page.
				recmdList.addAll(appRecmds);
				showRecmds(appRecmds);
			} else {
				// An empty extra page ends load-more.
				listView.setPullLoadEnable(false);
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void showProgress(boolean isRefresh) {
		// Whatever the outcome, the header and footer spinners are stopped. Only a refresh updates
		// the stored and displayed refresh time.
		hideProgressBar();
		listView.stopRefresh();
		listView.stopLoadMore();
		if (isRefresh) {
			long nowTime = System.currentTimeMillis();
			AppPreferences.getPreferences().edit()
					.putLong("ref_time_wish_msg_time", nowTime)
					.apply();
			listView.setRefreshTime(nowTime);
		}
	}

	@Override
	public void showError(String type) {
		// An "F" failure replaces the screen with the error view, and LoadView was given this
		// activity as its ReLoadDataListener. "R" and "M" failures keep the current items and only
		// show a toast.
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
		default:
			break;
		}
	}

	/**
	 * Assigned this activity in onCreate and passed to the adapter as its Context.
	 */
	private Activity activity;

}
