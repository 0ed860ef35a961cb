/*
 * Hosts three swipeable tab pages in a ViewPager kept in step with a bottom radio group, starting
 * on the middle page. A broadcast receiver, registered in onCreate and unregistered in onDestroy,
 * reacts to push, list-refresh and reminder-count broadcasts. It updates fragments taken from the
 * pager adapter and refreshes the two badge dots, whose counts come from shared preferences. Back
 * presses go through confirmExit: with a download running, a dialog is shown; otherwise a first
 * press arms a two-second window, and a second press within it clears two preference entries and
 * exits the app. Activity results are routed to the wish or mine fragment by request code.
 */
package com.lanviza.ForU.ui.tabs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v4.widget.EdgeEffectCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.lanviza.ForU.R;
import com.lanviza.ForU.base.BaseActivity;
import com.lanviza.ForU.core.callback.RefreshCallback;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.update.DownloadNotifier;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.ui.view.MyDialog;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.common.AppManager;
import com.lanviza.crop.ImageCropper;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.Timer;

/**
 * 底部导航栏界面。
 */
public class TabHostActivity extends BaseActivity implements
		OnCheckedChangeListener, RefreshCallback {

	private ViewPager viewPager;
	RadioButton ticketTab, wishTab, meTab;
	private View reminderDot;
	private View msgDot;
	/**
	 * Filled by hookEdgeEffects through reflection; both stay null if the ViewPager lacks those
	 * private fields.
	 */
	EdgeEffectCompat leftEdge, rightEdge;
	TabPagerAdapter pagerAdapter;

	private PushMessageReceiver pushReceiver;
	Context context;

	/**
	 * Pager indices targeted by the three tab buttons; the wish page is the start page.
	 */
	private final int pageTicket = 0, pageWish = 1, pageMe = 2;
	/**
	 * Armed by the first back press; a second press while it is still true exits the app.
	 */
	boolean exitPending = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		context = TabHostActivity.this;

		// bindViews must run first, because setupPager and hookEdgeEffects use the pager and tab
		// fields it fills.
		bindViews();
		setupPager();
		hookEdgeEffects();

		registerPushReceiver();
	}

	/**
	 * 绑定视图。
	 */
	private void bindViews() {
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		ticketTab = (RadioButton) findViewById(R.id.general_rbtn_tickets);
		wishTab = (RadioButton) findViewById(R.id.general_rbtn_wish);
		meTab = (RadioButton) findViewById(R.id.general_rbtn_me);
		reminderDot = findViewById(R.id.reminder_dot);
		msgDot = findViewById(R.id.mymsg_dot);
		((RadioGroup) findViewById(R.id.general_tab_view)).setOnCheckedChangeListener(this);
	}

	/**
	 * 设置页视图。
	 */
	private void setupPager() {
		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);
		// With three pages, a limit of 2 keeps both other pages alive whichever page is shown.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(createPageListener());
		// Checking the wish button keeps tab and page in agreement; the checked-change listener
		// bound in bindViews also selects the same page.
		viewPager.setCurrentItem(pageWish);
		wishTab.setChecked(true);
	}

	/**
	 * 通过反射获取 ViewPager 的边缘效果对象。
	 */
	private void hookEdgeEffects() {
		try {
			// getDeclaredField throws rather than returning null when a field is absent, so a
			// missing field lands in the catch and the edge fields stay null.
			Field left = viewPager.getClass().getDeclaredField("mLeftEdge");
			Field right = viewPager.getClass().getDeclaredField("mRightEdge");

			if (left != null && right != null) {
				left.setAccessible(true);
				right.setAccessible(true);
				leftEdge = (EdgeEffectCompat) left.get(viewPager);
				rightEdge = (EdgeEffectCompat) right.get(viewPager);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * ViewPager 页面切换监听。
	 */
	private OnPageChangeListener createPageListener() {
		return new TabPageChangeListener(this);
	}

	/**
	 * 刷新消息提醒。
	 */
	final void refreshBadges() {
		// Each dot shows when its stored count is above zero; a count missing from preferences
		// defaults to 0.
		if (null != msgDot) {
			SharedPreferences prefs = AppPreferences.getPreferences();
			int msgCount = prefs.getInt("myMsgCount", 0);
			if (msgCount > 0) {
				msgDot.setVisibility(View.VISIBLE);
			} else {
				msgDot.setVisibility(View.GONE);
			}
		}
		if (null != reminderDot) {
			SharedPreferences prefs = AppPreferences.getPreferences();
			int msgCount = prefs.getInt("reminder_msg_count", 0);
			if (msgCount > 0) {
				reminderDot.setVisibility(View.VISIBLE);
			} else {
				reminderDot.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 注册推送消息接收器。
	 */
	private void registerPushReceiver() {
		pushReceiver = new PushMessageReceiver(this);
		IntentFilter filter = new IntentFilter();
		// The priority only affects ordered broadcasts; the three custom actions are handled in
		// PushMessageReceiver.onReceive.
		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		filter.addAction("com.lanviza.ForU.PUSH_MSG_ACTION");
		filter.addAction("com.lanviza.ForU.REFRESH_WISH_ACTION");
		filter.addAction("com.lanviza.ForU.REFRESH_REMINDER_CNT");
		registerReceiver(pushReceiver, filter);
	}

	/**
	 * 设置关闭时，检查下载更新，给予提示。
	 */
	private void confirmExit() {
		// While a download is in progress, the user confirms leaving through a dialog; the
		// two-press exit is used only otherwise.
		if (DownloadNotifier.isDownloading) {
			String message = getString(R.string.leave_under_download);
			String leave = getString(R.string.leave);
			String title = getString(R.string.exit);
			LogoutCallback cb = new LogoutCallback(this, leave);
			MyDialog.onCreate().showDialog(this, title, message, leave, cb);
		} else {
			exitOnSecondBack();
		}
	}

	/**
	 * 用户按两次返回键退出系统。
	 */
	private void exitOnSecondBack() {
		if (!exitPending) {
			exitPending = true;
			MyToast.makeText("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f");
			// A new Timer for each armed press runs ResetFlagTask after 2000 ms on the timer's own
			// thread, not the UI thread.
			Timer timer = new Timer();
			timer.schedule(new ResetFlagTask(this), 2000);
		} else {
			// apply writes to disk asynchronously, but the in-memory preferences already hold the
			// new values when exit runs.
			SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
			editor.putBoolean("is_closed_adv", false);
			editor.putString("iLocation", "");
			editor.apply();
			AppManager.getInstance().exit();
		}
	}

	/**
	 * 接收刷新消息。
	 */
	@Override
	public void onRefresh() {
		refreshBadges();
	}

	/**
	 * 接收对象返回的结果代码。
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.log("onActivityResult----TabHostActivity");
		// Request 989 goes to the wish fragment's own dispatcher and crop results go to the mine
		// fragment; any other code falls back to the superclass.
		switch (requestCode) {
		case 989:
			if (pagerAdapter != null) {
				WishTabFragment wishFragment = pagerAdapter
						.getWishFragment();
				if (wishFragment != null) {
					wishFragment
							.dispatchActivityResult(requestCode, resultCode,
									data);
				}
			}
			break;
		case ImageCropper.REQUEST_CROP:
			if (pagerAdapter != null) {
				MineFragment mineFragment = pagerAdapter
						.getMineFragment();
				if (mineFragment != null) {
					mineFragment.onActivityResult(requestCode, resultCode, data);
				}
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	/**
	 * 页面切换单选按钮监听。
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Tab changes jump to the page without the smooth-scroll animation.
		switch (checkedId) {
		case R.id.general_rbtn_tickets:
			viewPager.setCurrentItem(pageTicket, false);
			break;
		case R.id.general_rbtn_wish:
			viewPager.setCurrentItem(pageWish, false);
			break;
		case R.id.general_rbtn_me:
			viewPager.setCurrentItem(pageMe, false);
			break;
		}
	}

	/**
	 * 处理按键。
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean finish;

		switch (keyCode) {
		// 响应返回键
		case KeyEvent.KEYCODE_BACK:
			// Back presses are consumed here and not passed to the superclass, so leaving goes
			// through confirmExit.
			confirmExit();
			finish = true;
			break;

		default:
			finish = super.onKeyDown(keyCode, event);
			break;
		}

		return finish;
	}

	/**
	 * 框架类方法，注销广播接收器。
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerPushReceiver in onCreate.
		unregisterReceiver(pushReceiver);
	}

	/**
	 * 根据 tab_code 切换页面。
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			// getInt yields 0 when tab_code is absent, which matches no case and changes nothing;
			// -1 returns early.
			int tabFlag = bundle.getInt("tab_code");
			if (tabFlag == -1)
				return;// 非法 tabFlag，不进行界面切换

			// Codes 65531, 65532 and 65533 select the ticket, wish and me tabs, and checking a
			// radio button moves the pager through onCheckedChanged.
			switch (tabFlag) {
			case 65531:
				ticketTab.setChecked(true);
				break;
			case 65532:
				wishTab.setChecked(true);
				break;
			case 65533:
				meTab.setChecked(true);
				break;
			}
		}
	}

	/**
	 * 框架类方法。
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * 框架类方法。
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Badges are re-read on every resume so that counts changed while away are shown.
		refreshBadges();
		RequestSender.getInstance().uploadStatistics();
	}

	/**
	 * 推送消息广播接收器。
	 */
	public class PushMessageReceiver extends BroadcastReceiver {
		final TabHostActivity activity;

		public PushMessageReceiver(TabHostActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Each action is tested separately. For a push, tabFlag tabMe updates the mine
			// fragment's message count and tabWish updates the wish fragment's reminder count,
			// both read from preferences.
			if ("com.lanviza.ForU.PUSH_MSG_ACTION".equals(intent.getAction())) {
				Logger.log("[PushMessageReceiver]-------------\u5904\u7406\u63a8\u9001\u6d88\u606f\u63d0\u793a");
				if (activity.pagerAdapter != null) {
					Bundle bundle = intent.getExtras();
					String tabFlag = bundle.getString("tabFlag");
					// An empty tabFlag returns before the badges are refreshed, while an unknown
					// one still refreshes them.
					if (ValidationUtils.isEmpty(tabFlag))
						return;

					switch (tabFlag) {
					case "tabMe": {
						MineFragment mineFragment = activity.pagerAdapter
								.getMineFragment();
						if (mineFragment != null) {
							SharedPreferences prefs = AppPreferences.getPreferences();
							int msgCount = prefs.getInt("myMsgCount", 0);
							mineFragment.updateMsgCount(msgCount);
						}
						break;
					}
					case "tabWish": {
						WishTabFragment wishFragment = activity.pagerAdapter
								.getWishFragment();
						if (wishFragment != null) {
							SharedPreferences prefs = AppPreferences.getPreferences();
							int reminderCount = prefs.getInt(
									"reminder_msg_count", 0);
							wishFragment.updateReminderCount(reminderCount);
						}
						break;
					}
					default:
						break;
					}
				}
				activity.refreshBadges();
			}

			// Only the wish fragment reacts to this action; the badge dots are not refreshed.
			if ("com.lanviza.ForU.REFRESH_WISH_ACTION".equals(intent.getAction())) {
				Logger.log("[PushMessageReceiver]-------------\u5237\u65b0\u613f\u671b\u6c60\u5217\u8868");
				WishTabFragment wishFragment = activity.pagerAdapter
						.getWishFragment();
				if (wishFragment != null) {
					wishFragment.refreshCurrent();
				}
			}
			// Updates just the wish fragment's reminder count from preferences, without touching
			// the activity's dots.
			if ("com.lanviza.ForU.REFRESH_REMINDER_CNT"
					.equals(intent.getAction())) {
				Logger.log("[PushMessageReceiver]-------------\u5237\u65b0\u613f\u671b/\u6652\u5355\u6d88\u606f\u6570");
				WishTabFragment wishFragment = activity.pagerAdapter
						.getWishFragment();
				if (wishFragment != null) {
					SharedPreferences prefs = AppPreferences.getPreferences();
					int reminderCount = prefs.getInt("reminder_msg_count", 0);
					wishFragment.updateReminderCount(reminderCount);
				}
			}
		}
	}
}
