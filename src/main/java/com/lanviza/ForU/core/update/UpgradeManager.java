/*
 * Drives a forced upgrade through one shared instance. startUpgrade checks free storage, shows a
 * progress dialog and starts an ApkDownloader whose callback messages arrive through an
 * UpgradeHandler. Progress updates the dialog's bar and text, success launches the package
 * installer, and failure or low storage exits the app. Dismissing the dialog asks for
 * confirmation, and choosing exit cancels the download and exits through UpgradeConfirmListener.
 * context, downloader and the dialog views are set by startUpgrade and are needed before any
 * message or dialog callback arrives.
 */
package com.lanviza.ForU.core.update;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.ui.view.MyDialog;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.common.AppManager;
import com.lanviza.util.FileUtils;

/**
 * 应用升级管理类
 * 
 */
public class UpgradeManager {
	private static UpgradeManager instance;
	private ProgressBar progressBar = null;
	private TextView progressText;
	private Dialog downloadDialog = null;
	private Context context;
	private ApkDownloader downloader = null;

	private UpgradeManager() {
	}

	public static UpgradeManager getInstance() {
		if (instance == null) {
			synchronized (UpgradeManager.class) {
				if (instance == null) {
					instance = new UpgradeManager();
				}
			}
		}
		return instance;
	}

	/** 更新下载进度 */
	private void updateProgress(Message msg) {
		int progress = msg.arg1;
		// The max is reset on each update, values of 100 or more fill the bar, and the text shows
		// arg1 as received.
		progressBar.setMax(100);
		if (progress < 100) {
			progressBar.setProgress(progress);
		} else {
			progressBar.setProgress(100);
		}
		progressText.setText(progress + "%");
	}

	/** 处理下载中的消息 */
	final void handleDownloadMessage(Message msg) {
		switch (msg.what) {
		case UpgradeHandler.what_update_progress:// 更新进度条
			updateProgress(msg);
			break;
		case UpgradeHandler.what_download_finish:// 下载完成
			installApk();
			break;
		case UpgradeHandler.what_download_error:// 下载失败
			MyToast.makeText("下载失败，请检查网络！");
			downloader.removeExistingFile();// 删除已下载文件
			// After the toast and file removal, a failed download ends the app instead of
			// returning to it.
			exitApp();
			break;
		default:
			break;
		}
	}

	/** 显示下载对话框 */
	private void showDownloadDialog() {
		if (context != null) {
			Logger.log("ForcedToUpgrade----------showDownloadDialog");
			// A new Dialog is built on each call, replacing the reference to any earlier one.
			downloadDialog = null;
			downloadDialog = new Dialog(context);
			downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			downloadDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// Back presses can cancel the dialog, which fires UpgradeDismissListener; touches
			// outside it cannot.
			downloadDialog.setOnDismissListener(new UpgradeDismissListener(this));
			downloadDialog.setCancelable(true);
			downloadDialog.setCanceledOnTouchOutside(false);
			downloadDialog.show();
			Window window = downloadDialog.getWindow();
			// The content is set after show(), and the bar and text are looked up from that
			// window, so updateProgress depends on this having run with a non-null context.
			window.setContentView(R.layout.app_upgrade_progress);
			// 获取控件
			progressBar = (ProgressBar) window.findViewById(R.id.progress_bar);
			progressText = (TextView) window.findViewById(R.id.progress_text);
		}
	}

	/** 显示确认对话框，询问是否取消下载并退出 */
	final void showConfirmDialog() {
		String leftBtn = context.getString(R.string.cancel);
		String rightBtm = context.getString(R.string.exit);
		String msg = context.getString(R.string.cancel_download_confirm);
		// The exit label doubles as the value UpgradeConfirmListener compares against the text it
		// receives.
		final UpgradeConfirmListener listener = new UpgradeConfirmListener(this, rightBtm);
		MyDialog.onCreate().showDialog(context, msg, leftBtn, rightBtm, listener);
	}

	/** 取消下载，退出程序 */
	final void exitApp() {
		Logger.log("ForcedToUpgrade----------exitProcess");
		AppManager.getInstance().exit();
	}

	/** 安装apk */
	private void installApk() {
		Intent i = new Intent();
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.setAction(android.content.Intent.ACTION_VIEW);
		i.setDataAndType(Uri.fromFile(downloader.getFile()), "application/vnd.android.package-archive");
		// FLAG_ACTIVITY_NEW_TASK lets this start from whatever Context startUpgrade received.
		context.startActivity(i);
	}

	/** 开始下载 */
	public void startUpgrade(Context context, String url) {
		this.context = context;
		// 检查手机剩余存储空间是否足够
		if (FileUtils.getAvailableSdCardSize() > 10 * 1024 * 1024) {
			showDownloadDialog();// 显示下载进度对话框
			// instance is this same object, as getInstance is the only way to create one.
			UpgradeHandler handler = new UpgradeHandler(instance);
			downloader = new ApkDownloader();
			downloader.download(url, handler);// 开始下载
		} else {
			MyToast.makeText(context.getResources().getString(R.string.update_storage_alert));
			exitApp();
		}
	}

	/** 取消下载 */
	public void cancelDownload() {
		if (downloader != null) {
			downloader.cancel();
		}
	}

	/** 取消下载进度对话框 */
	public void dismissDownloadDialog() {
		// cancel() itself fires the dismiss listener, which calls back here; by then isShowing is
		// false, so that second call does nothing.
		if (downloadDialog != null && downloadDialog.isShowing()) {
			downloadDialog.cancel();
		}
	}
}
