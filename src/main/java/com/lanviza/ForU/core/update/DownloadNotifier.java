/*
 * Runs a background APK download shown as an ongoing status-bar notification, through one shared
 * instance. startDownload checks free storage, posts the progress notification and starts an
 * ApkDownloader. That downloader's callback messages reach handleDownloadMessage through a
 * DownloadHandler. Progress redraws the notification's bar and text, and completion clears
 * isDownloading, rewrites the notification and launches the package installer. Failure clears
 * isDownloading, deletes the partial file and a second later cancels all notifications. The
 * context, manager, downloader and handler fields are set by startDownload and must exist before
 * any message arrives.
 */
package com.lanviza.ForU.core.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.widget.RemoteViews;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.util.AppUtils;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.util.FileUtils;

/**
 * apk后台下载管理类
 * 
 */
public class DownloadNotifier {
	private static DownloadNotifier instance;
	private NotificationManager notificationManager = null;
	private Notification notification;
	/**
	 * One fixed id, so progress updates replace the same notification and installApk can cancel
	 * it.
	 */
	private final int notificationId = 999;
	private ApkDownloader downloader = null;
	private Context context;
	/**
	 * Public static flag set when a download starts and cleared on the finish or error message.
	 */
	public static boolean isDownloading = false;
	/**
	 * Copied from needInstall on each startDownload call.
	 */
	private boolean installOnComplete = false;
	private DownloadHandler handler;

	private DownloadNotifier() {
	}

	public static DownloadNotifier getInstance() {
		if (instance == null) {
			synchronized (DownloadNotifier.class) {
				if (instance == null) {
					instance = new DownloadNotifier();
				}
			}
		}
		return instance;
	}

	/** 在通知栏显示下载信息
	 * @param contxt */
	private void showNotification(Context contxt) {
		// The notification is built once and kept while a download runs, so a repeated call only
		// refreshes its tap intent and reposts it; FLAG_NO_CLEAR keeps clear-all from removing it.
		if (notification == null) {
			CharSequence tickerText = "后台下载";// 在状态栏显示的提示
			long when = System.currentTimeMillis();
			notification = new Notification();
			notification.icon = R.drawable.ic_launcher;
			notification.tickerText = tickerText;
			notification.when = when;
			notification.flags = Notification.FLAG_NO_CLEAR;
			RemoteViews contentView = new RemoteViews(contxt.getPackageName(), R.layout.app_upgrade_progress_notify);
			contentView.setTextViewText(R.id.notifyTitle, "正在下载应用");
			contentView.setTextViewText(R.id.notifyProgress, "0%");
			contentView.setProgressBar(R.id.notifyProgressbar, 100, 0, false);
			notification.contentView = contentView;
		}
		Intent intent = new Intent();
		intent.setAction("android.intent.action.MAIN");
		intent.addCategory("android.intent.category.LAUNCHER");
		// The tap intent targets a component by the fixed class name given here, inside this
		// package.
		intent.setComponent(new ComponentName(contxt.getPackageName(), "com.lanviza.ForU.DOWNLOAD_APK_ACTION"));
		intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		notification.contentIntent = PendingIntent.getActivity(contxt, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notificationManager.notify(notificationId, notification);
	}

	/** 更新下载进度 */
	private void updateNotification(Message msg) {
		// arg1 arrives already capped at 100 by DownloadCallback.
		int progress = msg.arg1;
		// Progress is ignored once installApk has nulled the notification.
		if (notification != null) {
			RemoteViews contentView = notification.contentView;
			contentView.setTextViewText(R.id.notifyProgress, progress + "%");
			contentView.setProgressBar(R.id.notifyProgressbar, 100, progress, false);
			notificationManager.notify(notificationId, notification);
		}
	}

	/** 标志为真时调用 AppUtils.openTabHost */
	private void installIfEnabled(Context context) {
		if (installOnComplete) {
			AppUtils.openTabHost(context);
		}
	}

	/** 处理下载中的消息 */
	void handleDownloadMessage(Message msg) {
		switch (msg.what) {
		case UpgradeHandler.what_update_progress:// 更新进度条
			updateNotification(msg);
			break;
		case UpgradeHandler.what_download_finish:// 下载完成
			isDownloading = false;
			showCompletionNotification();
			installApk();
			break;
		case UpgradeHandler.what_download_error:// 下载失败
			isDownloading = false;
			MyToast.makeText("下载失败，请检查网络！");
			downloader.removeExistingFile();// 删除已下载文件
			// Queues the 190 case below to run after 1000 ms, which then clears every notification
			// this app has posted.
			handler.sendEmptyMessageDelayed(190, 1000);
			break;
		case 190:// 取消所有通知
			if (notificationManager != null) {
				notificationManager.cancelAll();
			}
			break;
		default:
			break;
		}
	}

	/** 下载完成时显示的通知 */
	private void showCompletionNotification() {
		// Switches from the ongoing style to auto-cancel and drops the progress layout, pointing
		// the tap action at the downloaded file with the APK MIME type; this must run before
		// installApk, which nulls notification.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.contentView = null;
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(android.content.Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(downloader.getFile()), "application/vnd.android.package-archive");
		PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(context, "下载完成", "文件已下载完毕", pi);
	}

	/** 安装apk */
	private void installApk() {
		// Removes the notification by its fixed id, then opens the file with the package-archive
		// MIME type; FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context.
		if (notificationManager != null) {
			notificationManager.cancel(notificationId);
		}
		notification = null;
		Intent i = new Intent();
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.setAction(android.content.Intent.ACTION_VIEW);
		i.setDataAndType(Uri.fromFile(downloader.getFile()), "application/vnd.android.package-archive");
		context.startActivity(i);
	}

	/** 开始下载 */
	public void startDownload(Context contxt, String url, boolean needInstall) {
		this.context = contxt;
		notificationManager = (NotificationManager) contxt.getSystemService(Context.NOTIFICATION_SERVICE);
		installOnComplete = needInstall;
		// 检查手机剩余存储空间是否足够
		if (FileUtils.getAvailableSdCardSize() > 10 * 1024 * 1024) {
			showNotification(contxt);
			// instance is this same object, since the constructor is private and getInstance is
			// the only way to create one.
			handler = new DownloadHandler(instance);
			downloader = new ApkDownloader();
			downloader.download(url, handler);// 开始下载
			isDownloading = true;// 设置正在下载标志为是
		} else {
			MyToast.makeText(context.getResources().getString(R.string.update_storage_alert));
		}
		// Runs whether or not the download started, right after it was launched.
		installIfEnabled(contxt);
	}

	/** 取消下载 */
	public void cancelDownload() {
		if (downloader != null) {
			downloader.cancel();
		}
	}

	/** 取消所有的通知 */
	public void cancelNotifications() {
		if (notificationManager != null) {
			notificationManager.cancelAll();
		}
	}
}
