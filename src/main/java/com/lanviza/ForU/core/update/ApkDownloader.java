/*
 * Downloads one object from an OSS bucket into a download folder under the app temp directory,
 * reporting through a DownloadCallback that posts to the given Handler. The local name is the MD5
 * of the object key plus ".apk", so the same key always maps to the same path, and any earlier
 * copy there is removed before the transfer. finished and lastProgress are package-level state
 * that DownloadCallback reads and updates during the transfer.
 */
package com.lanviza.ForU.core.update;

import android.os.Handler;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.AccessControlList;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.alibaba.sdk.android.oss.storage.TaskHandler;
import com.lanviza.ForU.core.config.ApiUrls;
import com.lanviza.ForU.core.util.AppUtils;
import com.lanviza.util.FileUtils;

import java.io.File;

/**
 * apk下载类
 * 
 */
public class ApkDownloader {
	private String fileName;
	private TaskHandler downloadTask;
	boolean finished = false;
	private String downloadDir = AppUtils.getTempDir() + "download/";
	/** 下载时上一次取到的进度 */
	int lastProgress = 0;

	/**
	 * Creates the download folder up front so the transfer has somewhere to write.
	 */
	public ApkDownloader() {
		FileUtils.createDirectory(downloadDir);
	}

	/** 取消下载 */
	public void cancel() {
		// Does nothing until download has started a task.
		if (downloadTask != null) {
			downloadTask.cancel();
		}
	}
	/**
	 * 开始下载
	 * 
	 * @param fileId 下载的url文件实际名称
	 * @param handler 消息接收器
	 * */
	public void download(String fileId, Handler handler) {
		// 下载文件名字
		fileName = FileUtils.md5(fileId) + ".apk";
		// 下载前先删除同名的旧文件
		removeExistingFile();
		OSSClient.setGlobalDefaultACL(AccessControlList.PUBLIC_READ);
		OSSBucket bucket = new OSSBucket(ApiUrls.appBucket);
		bucket.setBucketHostId("oss-cn-beijing.aliyuncs.com");
		bucket.setBucketACL(AccessControlList.PUBLIC_READ);
		OSSFile file = new OSSFile(bucket, fileId);
		downloadTask = file.downloadToInBackground(downloadDir + fileName, new DownloadCallback(this, handler));
	}

	/** 获取已下载的文件 */
	public File getFile() {
		// Only points at the downloaded file after download has set fileName.
		return new File(downloadDir + fileName);
	}

	/** 删除本地已下载的同名文件 */
	public void removeExistingFile() {
		File file = new File(downloadDir + fileName);
		// 先进行修改文件名
		File renamedFile = new File(downloadDir + System.currentTimeMillis() + ".del");
		file.renameTo(renamedFile);
		// 然后删除
		if (renamedFile.exists()) {
			renamedFile.delete();
		}
	}

}
