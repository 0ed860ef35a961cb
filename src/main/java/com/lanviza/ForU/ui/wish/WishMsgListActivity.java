/*
 * Lists the signed-in user's wish messages through a WishMsgPresenter, which reports back via
 * showMessages, showError, setLoading and the delete and empty callbacks. An unread count stored
 * in preferences decides whether the first page is trimmed to only the unread messages. Pulling up
 * in that state, or leaving the screen, clears the count and sends a broadcast to refresh the tab
 * badge. msgList is the full list given to the adapter. selectedMsg holds the long-pressed message
 * until deletion is reported.
 */
package com.lanviza.ForU.ui.wish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.RetryCallback;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.util.AppUtils;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.model.beans.wish.WishMsgInfo;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.ui.view.MyDialog;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.ui.wish.callback.WishMsgView;
import com.lanviza.ForU.wish.presenter.WishMsgPresenter;
import com.lanviza.ForU.widget.xListView.XListView;
import com.lanviza.common.AppManager;
import com.lanviza.util.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：心愿单消息列表
 */
public class WishMsgListActivity extends UIGeneralActivity implements RetryCallback, LoadView.ReLoadDataListener,
		WishMsgView, WishMsgLongPressCallback, XListView.IXListViewListener {

	Activity context;
	WishMsgPresenter presenter;
	private LoadView loadView;
	private XListView listView;
	private WishMsgListAdapter adapter;
	private WishMsgListClickListener listener;
	List<WishMsgInfo> msgList;
	WishMsgInfo selectedMsg;

	/** -提示信息条数- */
	private int reminderCount;

	/**
	 * 功能：加载心愿单消息 
	 */
	@Override
	public void reLoadData() {
		loadView.showProgressView();
		// Shows the loading view and asks the presenter for the first page. onCreate calls this,
		// and the activity is also the ReLoadDataListener handed to the load view.
		presenter.refreshMsgs(iUserInfo.getUserCode());
	}

	@Override
	protected void onStop() {
		super.onStop();
		MyDialog.onCreate().cancelAllDialogs();
	}

	/**
	 * 功能：下拉刷新
	 */
	@Override
	public void onRefresh() {
		presenter.reloadMsgs(iUserInfo.getUserCode());
	}

	/**
	 * 功能：上拉加载更多数据
	 */
	@Override
	public void onLoadMore() {
		// A count between 1 and 19 means the first page was trimmed. Pulling up then just reveals
		// the rest of msgList and clears the stored count, instead of requesting more. For
		// example, a count of 5 with 20 loaded shows 5 rows, then all 20 after one pull.
		if ((reminderCount > 0) && (reminderCount < 20)) {
			reminderCount = 0;
			/** -清除保存在本地的指针数量遍历- */
			AppPreferences.getPreferences().edit().putInt("reminder_msg_count", 0).apply();
			/** -发送广播更新tab栏指针提示值- */
			this.sendBroadcast(new Intent("com.lanviza.ForU.REFRESH_REMINDER_CNT"));
			this.showMsgs(msgList, false);
		} else {
			presenter.loadMoreMsgs(iUserInfo.getUserCode());
		}
	}

	/**
	 * 功能：点击返回键 (关闭系统方法)
	 */
	@Override
	public void onBackPressed() {
		// 清除保存在本地的指针数量遍历
		reminderCount = 0;
		// Leaving the screen always resets the unread count, even if the full list was never
		// revealed.
		AppPreferences.getPreferences().edit().putInt("reminder_msg_count", 0).apply();
		/** -发送广播更新Tab栏指针提示值- */
		this.sendBroadcast(new Intent("com.lanviza.ForU.REFRESH_REMINDER_CNT"));
		
		String from = getIntent().getStringExtra("from");
		// 判断接收到的消息是否来自onResume()
		if ("onResume".equals(from)) {
			AppUtils.openTabHost(context);
		}
		finish();
	}

	@Override
	public void onSwipeBack() {
		// Swiping back runs the same cleanup as the back key.
		onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		addLayout(R.layout.a_wish_msg_list);
		showTitle("");
		setActionText("");
		setSwipeListener(false, this);
		context = this;
		listener = new WishMsgListClickListener(this);
		// This is read before the first load, so showMsgs can trim the first page.
		reminderCount = AppPreferences.getPreferences().getInt("reminder_msg_count", 0);
		presenter = new WishMsgPresenter(WishMsgListActivity.this);
		initViews();
		reLoadData();
	}

	/**
	 * 功能：初始化控件 
	 */
	private void initViews() {
		loadView = (LoadView) findViewById(R.id.wish_msg_list_loadview_ic);
		listView = (XListView) findViewById(R.id.wish_msg_list_xlv_ic);
		backButton.setOnClickListener(listener);
		actionText.setOnClickListener(listener);
		// Both pull gestures start off. The first non-empty "F" result turns refresh on, and
		// showMsgs decides whether load-more is enabled.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		// -1 is the default when no refresh time has been stored yet.
		long lastTime = AppPreferences.getPreferences().getLong("ref_time_wish_msg_time", -1L);
		listView.setRefreshTime(lastTime);
		loadView.setDataView(listView, this);
	}

	/**
	 * 功能：展示心愿单信息 
	 * @param msgs 心愿单消息集合
	 * @param isInit 是否初始化
	 */
	private void showMsgs(List<WishMsgInfo> msgs, boolean isInit) {
		// 判断是否初始化
		if (isInit && (reminderCount > 0) && (reminderCount < 20)) {
			List<WishMsgInfo> validMsgs = new ArrayList<WishMsgInfo>();
			// Takes the first min(reminderCount, size) messages; with 5 unread and 3 returned, 3
			// rows show. Load more is then enabled so the user can pull to reveal the rest.
			for (int i = 0; i < Math.min(reminderCount, msgs.size()); i++) {
				validMsgs.add(msgs.get(i));
			}
			listView.setPullLoadEnable(true);
			if (adapter == null) {
				adapter = new WishMsgListAdapter(context, validMsgs);
				adapter.setListener(this);
				listView.setAdapter(adapter);
			} else {
				adapter.setMsgs(validMsgs);
				adapter.notifyDataSetChanged();
			}
		} else {
			// Load more stays on only if both the full list and the latest page hold at least 20
			// items. For example, 40 total after a 20-item page enables it, while 40 total after a
			// 12-item page disables it.
			if (msgList.size() < 20) {
				listView.setPullLoadEnable(false);
			} else {
				if (msgs.size() < 20) {
					listView.setPullLoadEnable(false);
				} else {
					listView.setPullLoadEnable(true);
				}
			}
			if (adapter == null) {
				adapter = new WishMsgListAdapter(context, msgList);
				adapter.setListener(this);
				listView.setAdapter(adapter);
			} else {
				adapter.setMsgs(msgList);
				adapter.notifyDataSetChanged();
			}
		}
		loadView.showDataView();
	}

	/**
	 * 功能：结束刷新、加载，刷新成功时记录刷新时间 
	 */
	@Override
	public void setLoading(boolean isRefresh) {
		hideProgressBar();
		listView.stopRefresh();
		listView.stopLoadMore();
		if (isRefresh) {
			// Only a refresh records the time, both in preferences and on the list header.
			long refTime = System.currentTimeMillis();
			Logger.log("setRefreshTime---refTime=" + refTime);
			AppPreferences.getPreferences().edit().putLong("ref_time_wish_msg_time", refTime).apply();
			listView.setRefreshTime(refTime);
		}
	}

	@Override
	public void showMessages(String scope, List<WishMsgInfo> msgs) {
		// Scope "F" stores the list and may trim it, or shows the empty view. "R" replaces the
		// list only when the result is non-empty. "M" appends the page, or turns load more off
		// when the page is empty.
		switch (scope) {
		case "F":
			if (!ValidationUtils.isEmpty(msgs)) {
				listView.setPullRefreshEnable(true);
				msgList = msgs;
				showMsgs(msgs, true);
			} else {
				loadView.showEmptyView("\u8fd8\u6ca1\u6709\u6d88\u606f\u5462");
			}
			break;
		case "R":
			if (!ValidationUtils.isEmpty(msgs)) {
				msgList = msgs;
				showMsgs(msgs, false);
			}
			break;
		case "M":
			if (!ValidationUtils.isEmpty(msgs)) {
				// This requires msgList to have been set by an earlier "F" or "R" result.
				msgList.addAll(msgs);
				showMsgs(msgs, false);
			} else {
				listView.setPullLoadEnable(false);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 功能：取得最后一条消息的评论时间 
	 */
	@Override
	public String getLimitTime() {
		// Requires a non-empty msgList; returns the last item's review time.
		return msgList.get(msgList.size() - 1).getReviewTime();
	}

	@Override
	public void showError(String scope) {
		switch (scope) {
		case "F":
			loadView.showErrorView();
			break;
		case "R":
			MyToast.makeText("");
			break;
		case "M":
			MyToast.makeText("");
			break;
		default:
			break;
		}
	}

	@SuppressWarnings("static-access")
	@Override
	public void onMsgDeleteFailed() {
		hideProgressBar();
		MyToast.makeText("");
	}

	@SuppressWarnings("static-access")
	@Override
	public void onMsgDeleted() {
		hideProgressBar();
		MyToast.makeText("");
		/** -刷新UI- */
		for (WishMsgInfo msg : msgList) {
			if (msg.getMsgId().compareTo(selectedMsg.getMsgId()) == 0) {
				msgList.remove(msg);
				adapter.setMsgs(msgList);
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	/**
	 * 功能：长按消息列表删除消息信息 
	 */
	@Override
	public void onWishMsgLongPress(WishMsgInfo msg) {
		selectedMsg = msg;
		// A null message opens no dialog. selectedMsg stays set so onMsgDeleted can match it by
		// id.
		if (selectedMsg != null) {
			MyDialog.onCreate().showDialog(context, "", "取消", "确定", new DeleteMsgConfirmListener(WishMsgListActivity.this));
		}
	}

	@SuppressWarnings("static-access")
	@Override
	public void hideEmpty() {
		hideProgressBar();
		MyToast.makeText("");
	}

	@Override
	public void showEmpty() {
		hideProgressBar();
		MyToast.makeText("");
		// The screen closes after the toast.
		finish();
	}
}
