/*
 * Shows the About screen. onCreate inflates the layout and writes the prefixed version label. It
 * also routes taps on the official site, Weibo, upgrade and guide views to one debounced listener.
 * For updates, checkVersion sends request 1001 with a CheckVersionCallback. downloadApk validates
 * a URL and storage, then hands the URL to DownloadNotifier, and it relies on context, which
 * onCreate sets. Pause and resume are reported to Umeng analytics, and onStop frees the image
 * cache and cancels MyDialog's dialogs.
 */
package com.lanviza.ForU.ui.app;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.core.update.DownloadNotifier;
import com.lanviza.ForU.core.util.AppUtils;
import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.app.version.CheckVersionReqBody;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.view.MyDialog;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.util.FileUtils;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 关于我们
 */
public class AboutUsActivity extends UIGeneralActivity {
	/**
	 * Assigned to this activity in onCreate and null before then, so downloadApk must not run
	 * earlier.
	 */
	Context context;
	
	
	/**
	 * 获取版本信息(应用版本号)
	 */
	private String getVersionName() {
		String version_code = AppUtils.getVersionName();
		String versionName;
		
		// db_level is fixed at 1, so only the first case runs: an app version of 2.3.1 yields
		// "V2.3.1". The other cases would add _beta for 2 or _test for 3 to 8.
		int db_level = 1;
		switch (db_level) {
			case 1:
				versionName = "V" + version_code;
				break;
			case 2:
				versionName = "V" + version_code + "_beta";
				break;
			case 3: case 4: case 5: case 6: case 7: case 8:
				versionName = "V" + version_code + "_test";
				break;
			default:
				versionName = "V" + version_code;
				break;
		}
		return versionName;
	}
	

	
	
	
	/*--------------------------------------检测更新----------------------------------------*/
	
	/**
	 * 接口请求的回调接口
	 */
	private final ResponseCallback requestCallback = new CheckVersionCallback(this);
	
	/**
	 * 检查更新
	 */
	final void checkVersion() {
		// Without a network the request is skipped and only a toast is shown, so no progress bar
		// is started.
		if (AppUtils.isNetworkAvailable()) {
			showProgressBar();
			String screenLevel = AppUtils.getScreenLevel();
			CheckVersionReqBody body = new CheckVersionReqBody();
			body.setPlatform("1");
			body.setDisplay(screenLevel);
			body.setVersion(AppUtils.getVersionName());
			// The response goes to requestCallback, created once per activity during field
			// initialization, before onCreate runs.
			RequestSender.getInstance().sendRequest(1001, body, requestCallback);
		} else {
			MyToast.makeText("网络异常，请检查网络连接");
		}
	}
	
	void downloadApk(String apkUrl) {
		// Checks run in order: an empty URL is rejected first, then a missing SD card, and only
		// then does DownloadNotifier start the download, with false as its third argument.
		if (!ValidationUtils.isEmpty(apkUrl)) {
			if (FileUtils.isSdCardMounted()) {
				// 正式下载新版本
				DownloadNotifier.getInstance().startDownload(context, apkUrl, false);
			} else {
				MyToast.makeText("手机没有内存卡!");
			}
		} else {
			MyToast.makeText("下载地址有误!");
		}
	}
	
	/**
	 * 点击监听
	 */
	private final DebouncedClickListener clickListener = new AboutUsClickListener(this);

	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addLayout(R.layout.ui_app_about_us);
		showTitle("关于我们");
		setBackgroundColorRes(R.color.about_us_bg);
		context = this;
		
		TextView versionText = (TextView) findViewById(R.id.about_us_version);
		TextView officialText = (TextView) findViewById(R.id.about_us_official_site);
		TextView sinaWeiboText = (TextView) findViewById(R.id.about_us_sina_weibo);
		versionText.setText(getVersionName());

		officialText.setOnClickListener(clickListener);
		sinaWeiboText.setOnClickListener(clickListener);
		findViewById(R.id.versionUpgrade).setOnClickListener(clickListener);
		findViewById(R.id.guide).setOnClickListener(clickListener);
	}

	@Override
	protected void onPause() {
		super.onPause();
		/*** 友盟统计 ***/
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		/*** 友盟统计 ***/
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Leaving the screen frees cached images and cancels every dialog tracked by MyDialog.
		ImageDisplayer.getInstance().clearCache();
		MyDialog.onCreate().cancelAllDialogs();
	}
	
}
