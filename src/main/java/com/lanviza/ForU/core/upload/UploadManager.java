/*
 * Uploads one or more local images in order to an OSS bucket behind a full-screen progress dialog,
 * then reports the remote object names to an UploadListener. uploadFiles shows the dialog and
 * starts the first file. Credentials come from preferences, or else from a server request whose
 * UploadTokenCallback calls startUpload. SDK callbacks in UploadSaveCallback post messages to
 * UploadHandler, and handleMessage then refreshes the UI, starts the next file after each success,
 * or closes the dialog and calls the listener. The single shared instance holds the batch state
 * (paths, currentIndex, uploadedNames), so starting a new batch replaces the state of one in
 * progress.
 */
package com.lanviza.ForU.core.upload;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.util.Pair;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.OSSService;
import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.alibaba.sdk.android.oss.model.AccessControlList;
import com.alibaba.sdk.android.oss.model.AuthenticationType;
import com.alibaba.sdk.android.oss.model.ClientConfiguration;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.alibaba.sdk.android.oss.storage.TaskHandler;
import com.lanviza.ForU.R;
import com.lanviza.ForU.base.BaseApplication;
import com.lanviza.ForU.core.config.ApiUrls;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.des.DES;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.app.upload.UploadInfo;
import com.lanviza.ForU.model.beans.app.upload.UploadTokenReqBody;
import com.lanviza.util.ValidationUtils;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件上传管理类
 */
public class UploadManager {

	/**
	 * Created on first use by getInstance.
	 */
	private static UploadManager instance = null;
	/**
	 * Set by initClient; uploadToOss passes it to the SDK, so initClient must run before the first
	 * file of a batch.
	 */
	private OSSBucket bucket;
	private OSSService ossService;
	/**
	 * 图片名列表
	 */
	private List<String> uploadedNames;
	/**
	 * 上传文件路径
	 */
	private List<String> paths;
	/**
	 * 当前路径的索引
	 */
	private int currentIndex = 0;
	/**
	 * Prefix of every object name in the current batch, set by uploadFiles.
	 */
	private String remoteDir;
	/**
	 * Replaced by each uploadToOss call, so cancelUpload reaches only the file now uploading.
	 */
	private TaskHandler uploadTask; // 上传异步任务

	// PROGRESS UI
	private ProgressBar progressBar;
	/**
	 * Rebuilt by each showProgressDialog; the view fields below point into its window and stay
	 * null until a dialog has been shown.
	 */
	private Dialog progressDialog;
	private TextView percentText;
	private TextView statusText;
	private TextView indexText;
	private UploadListener listener;
	/**
	 * 上传凭证
	 */
	Pair<String, String> credentials;
	/**
	 * Percent of the current file, written by UploadSaveCallback.onProgress and shown by
	 * handleMessage.
	 */
	static int progress = 0;

	/**
	 * UploadSaveCallback, ProgressClickListener and UploadTokenCallback post these codes as
	 * literals (1 failure, 3 progress, 4 success), so the values must stay in step.
	 */
	private final int msgFailed = 1;
	private final int msgUpdateUi = 2;
	private final int msgProgress = 3; // 进度变更
	private final int msgSuccess = 4;
	/**
	 * Recreated by each uploadFiles call; the helper classes post through this field.
	 */
	UploadHandler handler;

	private UploadManager() {
		ossService = OSSServiceProvider.getService();
	}

	/**
	 * Creates the instance on the first call, taking the class lock only while it is still null.
	 */
	public static UploadManager getInstance() {
		if (null == instance) {
			synchronized (UploadManager.class) {
				if (null == instance) {
					instance = new UploadManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Name is remoteDir + "_" + millisecond time + a three-digit random number + "." + ext. For
	 * example, "avatar", 1700000000000, 523 and "jpg" give "avatar_1700000000000523.jpg".
	 */
	private String buildObjectName(String ext) {
		// Math.random() is below 1, so 100 + r * 900 truncates to a value from 100 to 999.
		int temp = (int) (100 + Math.random() * (999 - 100 + 1));
		long time = System.currentTimeMillis();
		String name = remoteDir + "_" + time + Math.abs(temp) + "." + ext;
		return name;
	}

	/**
	 * Stores the values exactly as given. UploadTokenCallback passes them before decrypting, and
	 * loadCredentials decrypts them on read.
	 */
	final void saveCredentials(String accessKey, String secretKey) {
		SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
		editor.putString("OSSAK", accessKey);
		editor.putString("OSSSK", secretKey);
		editor.apply();
	}

	/**
	 * Returns the text after the last dot: "a/b.photo.png" gives "png". A path with no dot comes
	 * back whole.
	 */
	private String getFileExtension(String path) {
		String[] strings = path.split("\\.");
		return strings[strings.length - 1];
	}

	/**
	 * Caps the percent at 100 before showing it, and does nothing until a dialog has supplied the
	 * views.
	 */
	private void updateProgress(int percent) {
		if (null != progressBar) {
			Logger.log("Upload---updateProgress---percent=" + percent + "%");
			progressBar.setMax(100);
			if (percent >= 100) {
				percent = 100;
			}
			progressBar.setProgress(percent);
			percentText.setText(percent + "%");
		}
	}

	/**
	 * Uses stored credentials when both decrypt. Otherwise it asks the server for keys, and
	 * UploadTokenCallback either starts this same upload or posts failure.
	 */
	private void uploadWithCredentials(String localPath, String remoteName,
			String contentType) {
		// Sets the shared field that OssTokenGenerator reads when signing.
		credentials = loadCredentials();

		if (null != credentials) {
			startUpload(localPath, remoteName, contentType);
		} else {
			// 请求获取
			UploadTokenReqBody reqBody = new UploadTokenReqBody();
			// The callback keeps the path, name and type, so the upload resumes with the same
			// object name.
			RequestSender.getInstance().sendRequest(
					1002, reqBody,
					new UploadTokenCallback(this, localPath, remoteName,
							contentType));
		}
	}

	/**
	 * Runs only for the first file of a batch; later files go straight to uploadToOss with the
	 * client already set up.
	 */
	final void startUpload(String localPath, String remoteName,
			String contentType) {
		Logger.log("Upload---localPath=" + localPath);
		Logger.log("Upload---remoteName=" + remoteName);
		Logger.log("Upload---contentType=" + contentType);
		initClient();
		uploadToOss(localPath, remoteName, contentType);
	}

	/**
	 * With no task started yet, this does nothing.
	 */
	final void cancelUpload() {
		if (null != uploadTask) {
			uploadTask.cancel();
		}
	}

	/**
	 * Returns a pair only when both stored values are non-empty and both decrypt without an
	 * exception. Otherwise it returns null, and the caller then requests new keys.
	 */
	private Pair<String, String> loadCredentials() {
		SharedPreferences sp = AppPreferences.getPreferences();
		String accessKey = sp.getString("OSSAK", null);
		String secretKey = sp.getString("OSSSK", null);

		if (!ValidationUtils.isEmpty(accessKey)
				&& !ValidationUtils.isEmpty(secretKey)) {
			try {
				accessKey = DES.getInstance().decrypt(accessKey);
				secretKey = DES.getInstance().decrypt(secretKey);
				return new Pair<String, String>(accessKey, secretKey);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * Prepares the dialog for the file at currentIndex; with index 1 of 3 paths the counter shows
	 * "2/3". The bar restarts at 0 while the label shows the last stored progress.
	 */
	private void refreshProgressUi() {
		if (null != statusText) {
			statusText.setText("正在上传，请稍候...");
		}
		if (null != indexText) {
			indexText.setText((currentIndex + 1) + "/" + paths.size());
		}
		if (null != progressBar) {
			progressBar.setProgress(0);
		}
		if (null != percentText) {
			percentText.setText(progress + "%");
		}
	}

	/**
	 * With a null context no dialog is built, but the upload still goes ahead.
	 */
	protected void showProgressDialog(Context context) {
		if (null == context) {
			return;
		}
		Logger.log("Upload---showProgressBar");
		progressDialog = null;
		progressDialog = new Dialog(context);
		progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		// The back key and outside taps cannot close it. It closes through dismissProgressDialog's
		// cancel(), which fires DialogCancelListener.
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog
				.setOnCancelListener(new DialogCancelListener(this));
		progressDialog.show();

		Window window = progressDialog.getWindow();
		// The view lookups below depend on these ids existing in this layout.
		window.setContentView(R.layout.loading_process_dialog_anim);

		ImageView cancleBtn = (ImageView) window.findViewById(R.id.cancle);
		progressBar = (ProgressBar) window.findViewById(R.id.progressbar);
		statusText = (TextView) window.findViewById(R.id.tipTextView);
		percentText = (TextView) window.findViewById(R.id.percentTextView);
		indexText = (TextView) window.findViewById(R.id.indexTextView);

		statusText.setText("正在连接服务，请稍候...");
		cancleBtn.setOnClickListener(new ProgressClickListener(this));
	}

	/**
	 * 上传单个文件
	 *
	 * @param filePath
	 *            本地文件路径
	 * @param remoteDir
	 *            远程文件名前缀
	 */
	public void uploadFile(Context context, String filePath, String remoteDir,
			UploadListener listener) {
		// Wraps the single path so both entry points share one flow.
		List<String> list = new ArrayList<String>();
		list.add(filePath);
		uploadFiles(context, list, remoteDir, listener);
	}

	/**
	 * 上传多个文件
	 *
	 * @param filePaths
	 *            本地文件路径
	 * @param remoteDir
	 *            远程文件名前缀
	 */
	public void uploadFiles(Context context, List<String> filePaths,
			String remoteDir, UploadListener listener) {

		// The new handler binds to the calling thread's looper, so this must run on a looper
		// thread; because handleMessage touches views, that is normally the main thread.
		handler = new UploadHandler(instance);
		this.remoteDir = remoteDir;

		// The caller's list is kept, not copied, and later files are read from it as each upload
		// finishes.
		paths = filePaths;
		this.listener = listener;
		uploadedNames = new ArrayList<String>();
		showProgressDialog(context);

		// currentIndex starts at 0 and is reset to 0 by dismissProgressDialog when a batch ends.
		// An empty list throws IndexOutOfBoundsException here.
		String path = paths.get(currentIndex);
		String ext = getFileExtension(path);
		// Content type is "image/" plus the extension, so "photo.png" gives "image/png".
		uploadWithCredentials(path, buildObjectName(ext), "image/" + ext);
	}

	/**
	 * 处理消息
	 */
	public void handleMessage(Message msg) {
		switch (msg.what) {
			// A failure on any file ends the whole batch, and names uploaded so far are not
			// reported.
			case msgFailed:
				dismissProgressDialog();
				if (null != listener) {
					listener.onFailure();
				}
				break;
			case msgUpdateUi:
				refreshProgressUi();
				break;
			// The static value is read when the message is handled, so several queued progress
			// messages all show the newest percent.
			case msgProgress:
				updateProgress(progress);
				break;
			case msgSuccess:
				// The SDK's reported object name for the finished file.
				String name = (String) msg.obj;
				Logger.log("Upload---ON_SUCCESS---name=" + name);
				uploadedNames.add(name);
				Logger.log("Upload---mIndex=" + currentIndex + "---size="
						+ paths.size());
				// With 2 paths, success at index 0 makes it 1, which is below 2, so the second
				// file uploads. Success at index 1 makes it 2, and the batch finishes.
				currentIndex++;
				if (currentIndex < paths.size()) {
					String p = paths.get(currentIndex);
					String suffix = getFileExtension(p);

					uploadToOss(p, buildObjectName(suffix), "image/" + suffix);
				} else {
					// currentIndex is reset before the listener runs, so a batch started from
					// onSuccess begins at index 0.
					dismissProgressDialog();

					if (null != listener) {
						UploadInfo info = new UploadInfo();
						info.setImageUrls(uploadedNames);
						listener.onSuccess(info);
					}
				}
				break;
		}
	}

	/**
	 * Needs bucket from initClient. Each file's callbacks post progress, success or failure, and a
	 * missing local file posts failure at once.
	 */
	public void uploadToOss(String localFile, String newName, String contentType) {

		// The refresh runs later on the handler's thread, after currentIndex has been set for this
		// file.
		handler.sendEmptyMessage(msgUpdateUi);

		OSSFile object = ossService.getOssFile(bucket, newName);
		try {
			object.setUploadFilePath(localFile, contentType);
			// 使用断点续传上传
			uploadTask = object
					.ResumableUploadInBackground(new UploadSaveCallback(this));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(msgFailed);
		}
	}

	/**
	 * Global settings for every later request: public-read ACL, AK/SK signing through
	 * OssTokenGenerator, 15-second connect and socket timeouts and up to 50 connections. It
	 * finishes by picking the image bucket.
	 */
	public void initClient() {
		ossService.setApplicationContext(BaseApplication.getInstance()
				.getAppContext());

		ossService.setGlobalDefaultHostId("oss-cn-beijing.aliyuncs.com");
		ossService.setGlobalDefaultACL(AccessControlList.PUBLIC_READ);
		ossService.setAuthenticationType(AuthenticationType.ORIGIN_AKSK);
		ossService.setGlobalDefaultTokenGenerator(new OssTokenGenerator(this));
		ossService.setCustomStandardTimeWithEpochSec(System
				.currentTimeMillis() / 1000);

		ClientConfiguration conf = new ClientConfiguration();
		conf.setConnectTimeout(15 * 1000);
		conf.setSocketTimeout(15 * 1000);
		conf.setMaxConnections(50);
		ossService.setClientConfiguration(conf);

		bucket = ossService.getOssBucket(ApiUrls.imageBucket);
	}

	/**
	 * Ends a batch. If the dialog is showing, cancel() fires DialogCancelListener, which also
	 * cancels the upload task.
	 */
	protected void dismissProgressDialog() {
		currentIndex = 0;
		if (null != progressDialog && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
	}

}
