/*
 * Lists either the users who joined a product or its winners, picked by the type argument, in a
 * pull-to-refresh list. loadArguments or onCreateView calls requestPage, which asks
 * ProdUserListPresenter for apply users, keyed by the last row's apply time, or for winners, keyed
 * by page number. The outcome comes back through showApplyUsers, showEmpty and clearApplyUsers.
 * Those callbacks read loadMode and page, which ApplyUserListListener sets before each request.
 * onAttach must run first because it creates the presenter.
 */
package com.lanviza.ForU.ui.prod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanviza.ForU.R;
import com.lanviza.ForU.base.BaseFragment;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.model.beans.prod.ApplyUserInfo;
import com.lanviza.ForU.presenter.prod.ProdUserListPresenter;
import com.lanviza.ForU.ui.prod.view.ApplyUserView;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.widget.xListView.XListView;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ApplyUserFragment extends BaseFragment implements ApplyUserView, ApplyActionListener {

	private View rootView;

	private XListView listView;
	private LoadView loadView;

	private Context context;

	/**
	 * Null until the first non-empty F or R result. F and R replace it, and M appends to it.
	 */
	private List<ApplyUserInfo> applyUsers;

	private ApplyUserAdapter adapter;

	private ProdUserListPresenter presenter;

	private String prodId;
	
	private String type;
	
	// 页数
	int page = 1;
	/**
	 * Request mode: F is the first load, M is load more and R is pull refresh. page is sent only
	 * for winners.
	 */
	String loadMode = "F";

	/**
	 * 渲染参与用户或者中奖用户
	 *
	 * @param applyUsers 参与或者中奖用户
	 */
	private void bindApplyUsers(List<ApplyUserInfo> applyUsers) {
		loadView.showDataView();
		// Load more stays on only while the list holds at least 20 rows and the latest batch was
		// full. A batch of 20 then 20 keeps it on, 20 then 7 (27 rows) turns it off, and a first
		// batch of 12 never turns it on.
		if (this.applyUsers.size() >= 20) {
			if (applyUsers.size() < 20) {
				this.listView.setPullLoadEnable(false);
			} else {
				this.listView.setPullLoadEnable(true);
			}
		} else {
			this.listView.setPullLoadEnable(false);
		}
		// The adapter is built on the first bind. Later binds hand it the current list, which is a
		// new object after F or R.
		if (adapter == null) {
			adapter = new ApplyUserAdapter(
					this.context, this.applyUsers, type, this);
			this.listView.setAdapter(adapter);
		} else {
			adapter.setApplyUsers(this.applyUsers);
			adapter.notifyDataSetChanged();
		}
		Log.d("footnum", listView.getFooterViewsCount() + "");
	}

	/**
	 * 立即许愿号码
	 * @param userId 用户Id
	 * @param applyNum 参与人次
	 */
	@Override
	public void onApply(int userId, int applyNum) {
		MobclickAgent.onEvent(this.context, "dblwxqymdjckwddbhmandcs");
		Intent intent = new Intent(getActivity(), ProdWishNumActivity.class);
		intent.putExtra("prodId", prodId);
		intent.putExtra("userId", userId);
		intent.putExtra("applyNum", applyNum);
		startActivity(intent);
	}

	/**
	 * 加载参数
	 * @param arguments 参数
	 */
	public void loadArguments(Bundle arguments) {
		this.type = arguments.getString("type");
		this.prodId = arguments.getString("prodId");
		// Resets paging so that new arguments always start with a first load. Before the view
		// exists, onCreateView makes the request instead.
		page = 1;
		loadMode = "F";
		if (loadView != null) {
			requestPage();
		}
	}
	
	@Override
	public void showApplyUsers(List<ApplyUserInfo> applyUsers) {
		switch (loadMode) {
			case "F":
				if (!ValidationUtils.isEmpty(applyUsers)) {
					Log.d("size", applyUsers.size() + "");
					this.listView.setPullRefreshEnable(false);
					this.applyUsers = applyUsers;
					bindApplyUsers(applyUsers);
				} else {
					String title = "apply".equals(type) ? "还没有参与用户" : "中奖用户暂未产生";
					loadView.showEmptyView(title);
				}
				break;
			case "M":
				if (!ValidationUtils.isEmpty(applyUsers)) {
					// Appends to the list set by an earlier F or R result. An empty batch means
					// there are no more pages, so load more is switched off.
					this.applyUsers.addAll(applyUsers);
					bindApplyUsers(applyUsers);
				} else {
					this.listView.setPullLoadEnable(false);
				}
				break;
			case "R":
				if (!ValidationUtils.isEmpty(applyUsers)) {
					this.applyUsers = applyUsers;
					bindApplyUsers(applyUsers);
				}
				break;
			default:
				break;
		}
	}

	public void requestPage() {
		if (loadMode.equals("F")) {
			this.loadView.showProgressView();
		}
		if ("apply".equals(type)) {
			String applyTime = null;
			// Only load more passes a cursor, the apply time of the last row. F and R send null
			// and fetch from the start.
			if (loadMode.equals("M") && this.applyUsers != null && this.applyUsers.size() > 0) {
				applyTime = applyUsers.get(applyUsers.size() - 1).getApplyTime();
			}
			presenter.loadApplyUsers(this.prodId, loadMode, applyTime);
		} else {
			presenter.loadWinners(this.prodId, this.page);
		}
	}
	
	@Override
	public void showEmpty() {
		switch (loadMode) {
			case "F":
				this.loadView.showErrorView();
				break;
			case "M":
				// Undoes the increment from onLoadMore, so the next attempt asks for the same
				// page.
				page -= 1;
				MyToast.makeText("加载更多失败，请稍候重试");
				break;
			case "R":
				MyToast.makeText("刷新失败，请稍候重试");
				break;
		}
	}

	@Override
	public void clearApplyUsers() {
		// Stops progress and both pull animations in every mode. Only a refresh saves its time to
		// preferences and shows it on the list.
		hideProgressBar();
		listView.stopRefresh();
		listView.stopLoadMore();
		if (loadMode.equals("R")) {
			long refreshTime = System.currentTimeMillis();
			String key = "ref_time_my_gift_apply";
			AppPreferences.getPreferences()
					.edit().putLong(key, refreshTime).apply();
			listView.setRefreshTime(refreshTime);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
		// Every request goes through this presenter, so requestPage depends on onAttach having
		// run.
		this.presenter = new ProdUserListPresenter(activity, this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The view is inflated once and reused, and its children are looked up again on each call.
		if (rootView == null) {
			this.rootView = inflater.inflate(R.layout.fragment_apply_user_list,
					container, false);
		}
		listView = (XListView) rootView.findViewById(R.id.listView);
		loadView = (LoadView) rootView.findViewById(R.id.applyLoadView);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);

		listView.setXListViewListener(new ApplyUserListListener(this));
		// Requests here only if loadArguments has already supplied a product id.
		if (prodId != null) {
			requestPage();
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
}
