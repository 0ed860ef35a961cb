/*
 * Publishes a wish in two steps. uploadImages sends the local files through UploadManager and
 * remembers their paths. submitRels then sends the wish request. When the submit reply is
 * non-null, SubmitRelsCallback deletes the remembered files before notifying the view, so
 * uploadImages must come first for any cleanup to happen.
 */
package com.lanviza.ForU.wish.presenter;

import android.app.Activity;

import com.lanviza.ForU.model.beans.wish.WishRelsReqBody;
import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.core.upload.UploadManager;
import com.lanviza.ForU.ui.wish.callback.WishActionView;
import com.lanviza.util.ValidationUtils;

import java.io.File;
import java.util.List;

/**
 * 上传心愿单及其图片文件
 */
public class WishRelsUploader {

	private Activity activity;
	/**
	 * This field is package-visible because both upload callbacks read it directly.
	 */
	WishActionView view;
	//待上传图片文件路径
	private List<String> imagePaths;

	public WishRelsUploader(Activity activity, WishActionView view) {
		this.activity = activity;
		this.view = view;
	}
	
	/**
	 * 磁盘中图片删除
	 */
	final void deleteLocalImages() {
		//待删除图片存在
		if(!ValidationUtils.isEmpty(imagePaths)) {
			// Each path is checked for existence first, so paths already removed are skipped.
			File imgFile;
			for(String imgPath : imagePaths) {
				imgFile = new File(imgPath);
				//图片文件存在，就删除
				if(imgFile.exists()) {
					imgFile.delete();
				}
			}
		}
	}

	/**
	 * 上传心愿单信息
	 *
	 * @param flag
	 * @param wishRelsReq
	 *            心愿单请求数据
	 */
	public void submitRels(String flag, WishRelsReqBody wishRelsReq) {
		// The flag is written into the caller's request bean, changing it in place before sending.
		wishRelsReq.setFlag(flag);
		RequestSender.getInstance().sendRequest(5001, wishRelsReq, new SubmitRelsCallback(this));
	}

	/**
	 * 上传心愿单图片
	 * 
	 * @param imgFiles
	 *            待传心愿单图片
	 */
	public void uploadImages(List<String> imgFiles) {
		// Each call replaces the remembered list, so only the latest batch is deleted after a
		// successful submit.
		this.imagePaths = imgFiles;
		UploadManager.getInstance().uploadFiles(activity, imgFiles, "",
				new UploadImagesCallback(this));
	}
	
	
}
