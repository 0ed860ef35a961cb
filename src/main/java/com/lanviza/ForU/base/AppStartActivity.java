/*
 * Runs the launch screen: it shows a stored or bundled start image, then either asks the user to
 * fix a missing network or sends one version-check request. The server reply arrives through
 * VersionCallback, refreshes the stored start-image settings and decides whether an upgrade dialog
 * appears. The dialog's answer comes back through UpgradeDialogListener into openByType. A
 * NetworkReceiver is registered in onCreate and unregistered in onDestroy; it retries the check
 * when connectivity returns, and the requestSent flag keeps that retry and the direct call from
 * sending twice.
 */
package com.lanviza.ForU.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.TextCallback;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.core.image2.ImageHelper;
import com.lanviza.ForU.core.update.DownloadNotifier;
import com.lanviza.ForU.core.update.UpgradeManager;
import com.lanviza.ForU.core.util.AppUtils;
import com.lanviza.ForU.core.util.ViewRecycler;
import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.app.version.CheckVersionReqBody;
import com.lanviza.ForU.model.beans.app.version.CheckVersionResBody;
import com.lanviza.ForU.ui.view.MyDialog;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.common.AppManager;
import com.lanviza.util.DateUtils;
import com.lanviza.util.FileUtils;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

/**
 * 类描述：应用程序启动页面
 */
public class AppStartActivity extends BaseActivity {

	/**
	 * Preference keys for the start image URL and for the window of epoch milliseconds in which
	 * that image may be shown.
	 */
	private final String imgUrlKey = "start_img_url";
	private final String usedDateKey = "img_used_date";
	private final String invalidDateKey = "img_invalid_date";
	private Activity activity = null;
	private ImageView imageView = null;
	/**
	 * Set on the first requestVersionCheck call and never reset, so later calls during this
	 * activity's life return at once.
	 */
	private boolean requestSent = false;
	private final BroadcastReceiver networkReceiver = new NetworkReceiver(this);

	/**
	 * 加载启动页面背景图片
	 */
	private void loadStartImage() {
		this.imageView = (ImageView) findViewById(R.id.iv_start_image);
		pref = AppPreferences.getPreferences();
		String imgUrl = pref.getString(imgUrlKey, "");
		// The stored image is used only when now lies inside [useDate, invalidDate]. With no
		// stored dates, both read as 0, so any current time falls outside the window and the
		// bundled drawable is shown.
		if (!ValidationUtils.isEmpty(imgUrl)) {
			long now = (new Date()).getTime();
			long useDate = pref.getLong(usedDateKey, 0);
			long invalidDate = pref.getLong(invalidDateKey, 0);
			if (now >= useDate && now <= invalidDate) {
				ImageHelper.getInstance().displayImage(imageView, imgUrl);
				return;
			}
		}
		this.imageView.setImageResource(R.drawable.start_image);
	}

	/**
	 * 处理版本检查的结果
	 * 
	 * @param data
	 */
	void handleVersionResponse(ResponseData data) {
		// The body is parsed and the image settings are saved before the type is checked, so they
		// are kept even when no upgrade follows.
		CheckVersionResBody resBody = JsonUtils.fromJson(data.getBody(), CheckVersionResBody.class);
		saveImageConfig(resBody);

		String type = resBody.getType();
		String url = resBody.getApkUrl();
		String version = resBody.getVersion();
		String desc = resBody.getUpDesc();

		// An empty type or "N" means no upgrade. Any other value, such as "F" or "P", opens the
		// dialog and is passed on so the answer can be handled as forced or recommended.
		if (ValidationUtils.isEmpty(type) || type.equals("N")) {
			// 无需升级，直接进入主界面
			enterMainScreen();
		} else {
			// 显示版本升级提示框
			TextCallback callback = new UpgradeDialogListener(this, url, type);
			String msg = this.getString(R.string.text_upgrade_desc);
			// The placeholders "XX" and "AA" in the string resource become the version and the
			// description; for example, version 2.1 replaces XX with 2.1.
			msg = msg.replace("XX", version);
			msg = msg.replace("AA", desc);
			MyDialog.onCreate().showUpgradeDialog(activity, msg, type, callback);
		}
	}

	/**
	 * 保存启动页面的背景图片以及图片使用/失效日期
	 * 
	 * @param resBody
	 */
	private void saveImageConfig(CheckVersionResBody resBody) {
		if (resBody == null) {
			return;
		}
		String imgUrl = resBody.getImgUrl();
		String sDate1 = resBody.getUseDate();
		String sDate2 = resBody.getExpDate();
		// The URL, use date and expiry date must all be present; if any is missing, the values
		// stored earlier stay untouched.
		if (ValidationUtils.isEmpty(imgUrl) || ValidationUtils.isEmpty(sDate1)
				|| ValidationUtils.isEmpty(sDate2)) {
			return;
		}

		// Date strings are normalized before being parsed to epoch milliseconds, so loadStartImage
		// compares them in the same unit as Date.getTime.
		sDate1 = DateUtils.normalizeDateTime(sDate1);
		sDate2 = DateUtils.normalizeDateTime(sDate2);

		long now = System.currentTimeMillis();
		long dt1 = DateUtils.parseToMillis(sDate1);
		long dt2 = DateUtils.parseToMillis(sDate2);

		pref = AppPreferences.getPreferences();
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(imgUrlKey, imgUrl);
		editor.putLong(usedDateKey, dt1);
		editor.putLong(invalidDateKey, dt2);
		editor.apply();

		// 120 hours is 432,000,000 ms, which still fits in an int.
		long interval = 120 * 60 * 60 * 1000;
		// The image is reloaded when the start date is at most 120 hours ahead or the expiry has
		// not passed. A start date in the past gives a negative difference and also passes.
		// loadStartImage then applies its own window check.
		if (dt1 - now <= interval || now <= dt2) {
			loadStartImage();
		}
	}

	/**
	 * 显示网络异常对话框
	 * 
	 * @param type
	 */
	private void showNetworkErrorDialog(String type) {
		Resources rs = activity.getResources();
		TextCallback callback = new ErrorDialogListener(this, type);
		String text = rs.getString(R.string.text_cancel);
		// The message is a fixed text. The callback carries type so that a forced upgrade exits
		// instead of continuing.
		MyDialog.onCreate().showDialog(activity, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5", null, text, callback);
	}

	/**
	 * 根据type下载Apk Url
	 * 
	 * @param url
	 * @param type
	 */
	final void openByType(String url, String type) {
		// A missing URL or an unmounted SD card shows a toast and continues to the main screen. No
		// network shows the error dialog instead, and its listener exits on "F".
		if (url == null || "".equals(url)) {
			MyToast.makeText(this.getString(R.string.text_apk_url_empty));
			enterMainScreen();
			return;
		}

		if (!FileUtils.isSdCardMounted()) {
			MyToast.makeText(this.getString(R.string.text_sdcard_unmounted));
			enterMainScreen();
			return;
		}

		if (!AppUtils.isNetworkAvailable()) {
			showNetworkErrorDialog(type);
			return;
		}

		// "F" hands off to UpgradeManager and "P" starts a download through DownloadNotifier. Any
		// other type does nothing here, and the screen stays open.
		switch (type) {
		case "F": // 强制更新
			UpgradeManager.getInstance().startUpgrade(activity, url);
			break;
		case "P": // 推荐更新
			DownloadNotifier.getInstance().startDownload(activity, url, true);
			break;
		}
	}

	/**
	 * 注册网络状态改变广播接收器
	 */
	private void registerNetworkReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		this.registerReceiver(networkReceiver, intentFilter);
	}

	/**
	 * 显示没有网络时的提示对话框
	 */
	private void showNoNetworkDialog() {
		final String value = getString(R.string.text_check_network_dialog_btn1);
		final String text = getString(R.string.text_start_never_network);
		final String title = getString(R.string.sys_dialog_title);

		// 设置对话框提示信息
		TextCallback callback = new NetDialogListener(this, value);
		MyDialog.onCreate().showNetDialog(activity, title, value, text, callback);
	}

	/**
	 * 请求软件版本升级信息
	 */
	final void requestVersionCheck() {
		if (this.requestSent) {
			return; // 防止重复多次请求
		}
		this.requestSent = true;

		String display = AppUtils.getScreenLevel();
		CheckVersionReqBody reqBody = new CheckVersionReqBody();
		// The user code is sent only when logged in. Platform is fixed at "1" and display is the
		// screen level from AppUtils.
		if (this.isLogin()) {
			reqBody.setUserCode(this.getUserInfo().getUserCode());
		}
		reqBody.setPlatform("1");
		reqBody.setDisplay(display);
		reqBody.setVersion(AppUtils.getVersionName());
		// Request id 1001. VersionCallback routes the reply to handleVersionResponse, or to
		// enterMainScreen when it is null.
		RequestSender.getInstance().send(1001, reqBody, new VersionCallback(this));
	}

	final void enterMainScreen() {
		// Passes "start", the same value AppGuideActivity checks its params against, then closes
		// this screen.
		AppUtils.checkVersionAndEnter(activity, "start");
		this.finish();
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onBackPressed() {
		// Back exits the whole app through AppManager instead of closing only this screen.
		AppManager.getInstance().exitApp();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.activity_app_start);

		// Kept for dialogs and upgrade calls; cleared again in onDestroy.
		this.activity = this;
		FileUtils.createDirectory(AppUtils.getCacheDir());
		FileUtils.createDirectory(AppUtils.getTempDir());
		// The receiver is registered before the network check, so a connection that comes later
		// can trigger requestVersionCheck.
		this.registerNetworkReceiver();

		loadStartImage();
		// Without network, the no-network dialog waits for the user or the receiver; otherwise the
		// check starts at once.
		if (!AppUtils.isNetworkAvailable()) {
			showNoNetworkDialog();
		} else {
			requestVersionCheck();
		}
	}

	@Override
	protected void onDestroy() {
		// Unregistered first, matching the registration in onCreate.
		this.unregisterReceiver(networkReceiver);

		super.onDestroy();
		View view = this.findViewById(R.id.wrapper);
		ViewRecycler.recycle(view);
		imageView = null;
		this.activity = null;
		System.gc();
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
	protected void onStop() {
		// Clears ImageDisplayer's cache whenever this screen stops.
		ImageDisplayer.getInstance().clearCache();
		super.onStop();
	}
}
