/*
 * Drives the home screen's user data: it sends the count, coin and score refresh requests and runs
 * the background change steps. startCrop writes the cropped image to the file at the view's
 * background path. uploadHomeBg uploads a file, and its callback gives the view the body carrying
 * the URL. updateHomeBg sends that body, and on success displayCapturedImage decodes the same
 * file. Each response lands in a callback that reports to the package-visible view field.
 */
package com.lanviza.ForU.home;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.core.upload.UploadManager;
import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.user.info.RefreshCntReqBody;
import com.lanviza.ForU.model.beans.user.info.RefreshUCoinReqBody;
import com.lanviza.ForU.model.beans.user.info.UpdateHomeBgReqBody;
import com.lanviza.ForU.model.beans.user.score.TotalScoreReqBody;
import com.lanviza.ForU.ui.tabs.view.HomeView;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.crop.ImageCropper;
import com.lanviza.util.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class UserInfoPresenter {

	HomeView view;

	public UserInfoPresenter(HomeView view) {
		this.view = view;
	}

	/**
	 * Returns a file URI for the view's home background path, creating an empty file there if none
	 * exists; returns null when no SD card is mounted or creating the file throws.
	 */
	private Uri createImageUri() {
		Uri mFileUri = null;
		try {
			File imagepath = null;
			if (FileUtils.isSdCardMounted()) {
				imagepath = new File(view.getHomeBgPath());
				if (!imagepath.exists()) {
					imagepath.createNewFile();
				}
			}
			if (imagepath != null) {
				mFileUri = Uri.fromFile(imagepath);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return mFileUri;
	}

	public String getImagePath(Context context, Uri uri) {
		String path = null;
		if (uri != null) {
			// A file URI already holds the path; other URIs are resolved through the MediaStore
			// DATA column of the first row, and no row leaves the path null.
			if (uri.toString().contains("file:///")) {
				path = uri.getPath();
			} else {
				String[] projection = { MediaStore.Images.Media.DATA };
				Cursor cursor = context.getContentResolver().query(uri,
						projection, null, null, null);
				if (cursor != null) {
					int column_index = cursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					if (cursor.moveToFirst()) {
						path = cursor.getString(column_index);
					}
					cursor.close();
				}
			}
		}
		// Only local files are accepted; remote paths are rejected.
		if (path != null) {
			// A path containing any of these substrings anywhere is rejected, even inside a local
			// folder name; a null path also shows a toast and is returned as null.
			if (path.contains("http") || path.contains("HTTP")
					|| path.contains("https") || path.contains("HTTPS")
					|| path.contains("ftp") || path.contains("FTP")) {
				MyToast.makeText("");
				return null;
			}
		} else {
			MyToast.makeText("");
		}

		return path;
	}

	/**
	 * Decodes createImageUri's file and shows it as the home background; no SD card, an unopenable
	 * file or undecodable data leaves the view unchanged, and the stream is closed in finally
	 * either way.
	 */
	public void displayCapturedImage(Context context) {

		Bitmap bitmap = null;
		Uri uri = createImageUri();
		if (uri != null) {
			InputStream in = null;

			try {
				in = context.getContentResolver().openInputStream(uri);
				bitmap = BitmapFactory.decodeStream(in);

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			if (bitmap != null) {
				view.showHomeBackground(bitmap);
			}
		}

	}

	public void updateHomeBg(Context context, UpdateHomeBgReqBody body) {
		RequestSender.getInstance().sendRequest(3022, body, new UpdateHomeBgCallback(this, body, context));
	}

	/**
	 * Crops into the background file at a fixed 720 by 453 aspect and size limit; createImageUri
	 * runs twice, first for logging, which may create the file.
	 */
	public void startCrop(Uri sourceUri, Activity act) {
		Logger.log("-----getZoomUri=" + createImageUri());
		new ImageCropper(sourceUri).output(createImageUri()).aspect(720, 453)
				.maxSize(720, 453).start(act);
	}

	public void uploadHomeBg(UpdateHomeBgReqBody body, String filePath, Context context) {
		Logger.log("upload---user---path=" + filePath);
		UploadManager.getInstance().uploadFile(context, filePath, "", new HomeBgUploadCallback(this, body));
	}

	/**
	 * This and the two methods below send only the user code; their callbacks give the view null
	 * on failure.
	 */
	public void refreshCount(Integer inUserCode) {
		RefreshCntReqBody body = new RefreshCntReqBody();
		body.setUserCode(inUserCode);
		RequestSender.getInstance().sendRequest(3016, body, new RefreshCntCallback(this));
	}

	public void refreshUCoin(Integer inUserCode) {
		RefreshUCoinReqBody body = new RefreshUCoinReqBody();
		body.setUserCode(inUserCode);
		RequestSender.getInstance().sendRequest(3025, body, new RefreshUCoinCallback(this));
	}

	public void refreshScore(Integer inUserCode) {
		TotalScoreReqBody body = new TotalScoreReqBody();
		body.setUserCode(inUserCode);
		RequestSender.getInstance().sendRequest(3020, body, new TotalScoreCallback(this));
	}

}
