/*
 * Manages the user's avatar: it creates a file Uri from the view's avatar path, decodes that file
 * into a bitmap for the view, and crops a picked image into the same file. It also turns a picked
 * image Uri into a local file path, uploads that file, and sends the profile update. A successful
 * upload goes to AvatarUploadCallback, which puts the returned URL in the request body and calls
 * view.submitUpdate. The reply to the update goes to UpdateInfoCallback. The view field has
 * package access because both callbacks reach it through owner.view.
 */
package com.lanviza.ForU.user;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.user.info.UpdateInfoReqBody;
import com.lanviza.ForU.ui.user.view.UpdateInfoView;
import com.lanviza.ForU.core.upload.UploadManager;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.crop.ImageCropper;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.util.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 头像管理
 */
public class AvatarManager {

	/**
	 * Used for the content resolver, as the host that starts the cropper, and as the context
	 * passed to the upload.
	 */
	private Activity activity;
	/**
	 * Holds the last bitmap that decoded successfully and is kept between calls to loadBitmap.
	 */
	private Bitmap bitmap;
	/**
	 * Package-visible so AvatarUploadCallback and UpdateInfoCallback can reach it through
	 * owner.view.
	 */
	UpdateInfoView view;

	public AvatarManager(Activity activity, UpdateInfoView view) {
		this.activity = activity;
		this.view = view;
	}

	/**
	 * Builds a file Uri for the path returned by view.getAvatarPath() and creates the file if it is
	 * missing. Returns null when no SD card is mounted or when creating the file throws
	 * IOException. Each call builds a new Uri, so loadBitmap and cropImage call it again instead
	 * of keeping one.
	 */
	private Uri createImageUri() {
		Uri uri = null;
		File imagePath = null;
		try {
			if (FileUtils.isSdCardMounted()) {
				// 创建保存图片的文件
				imagePath = new File(view.getAvatarPath());
				if (!imagePath.exists()) {
					imagePath.createNewFile();
				}
			}
			if (imagePath != null) {
				uri = Uri.fromFile(imagePath);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return uri;
	}

	/**
	 * Reads the avatar file, the same path cropImage writes to, and shows it; when no Uri can be
	 * built nothing is read or shown.
	 */
	public void loadBitmap() {
		if (createImageUri() != null) {
			// 根据URI获取输入流
			try {
				// decodeStream returns null for data it cannot decode, which is why the bitmap is
				// checked before it is shown.
				InputStream in = activity.getContentResolver()
						.openInputStream(createImageUri());
				try {
					bitmap = BitmapFactory.decodeStream(in);
				} finally {
					// The stream is closed in finally, so it is released even when decoding
					// throws.
					if (in != null) {
						in.close();
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (bitmap != null) {
				view.setAvatarImage(bitmap);
			}
		}
	}

	// 裁剪
	public void cropImage(Uri originalUri) {
		Logger.log("-----getZoomUri=" + createImageUri());
		// Crops to 300 by 300 and writes the output to the avatar file Uri, so a later loadBitmap
		// reads the cropped result.
		new ImageCropper(originalUri).setOutput(createImageUri()).prepare()
				.setSize(300, 300).start(activity);
	}

	/**
	 * 更新用户信息
	 * 
	 * @param reqBody
	 */
	public void updateUserInfo(UpdateInfoReqBody reqBody) {
		// The callback keeps the same body, so on success the local user info is filled from the
		// values that were sent.
		RequestSender.getInstance().send(
				3024,
				reqBody,
				new UpdateInfoCallback(this, reqBody));
	}

	/**
	 * 上传头像
	 * 
	 * @param body
	 * @param path
	 */
	public void uploadAvatar(UpdateInfoReqBody body, String path) {
		Logger.log("upload---user---path=" + path);
		// The callback keeps the request body, so a successful upload can put the image URL into
		// the body and submit it.
		UploadManager.getInstance().uploadFile(activity, path,
				"uic", new AvatarUploadCallback(this, body));
	}

	/**
	 * 根据Uri获取文件路径，并进行校验
	 * 
	 * @param uri
	 * @return
	 */
	public String getImagePath(Uri uri) {
		// A file Uri gives its path directly; any other Uri is queried for the media DATA column,
		// and only the first row is read.
		String imagePath = null;
		if (uri != null) {
			if (uri.toString().contains("file:///")) {
				imagePath = uri.getPath();
			} else {
				String[] filePathColumns = { MediaStore.Images.Media.DATA };
				Cursor cursor = activity.getContentResolver().query(uri,
						filePathColumns, null, null, null);
				if (cursor != null) {
					try {
						int columnIndex = cursor
								.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
						// An empty cursor leaves the path null, which reaches the failure toast
						// below.
						if (cursor.moveToFirst()) {
							imagePath = cursor.getString(columnIndex);
						}
					} finally {
						// The cursor is closed in finally, so it is released even if the column
						// lookup throws.
						cursor.close();
					}
				}
			}
		}
		// Paths that contain an http, https or ftp marker in all lower or all upper case are
		// rejected. Callers get null and a toast, just as they do when no path was found.
		if (imagePath != null
				&& (imagePath.contains("http") || imagePath.contains("HTTP")
						|| imagePath.contains("https")
						|| imagePath.contains("HTTPS")
						|| imagePath.contains("ftp") || imagePath
							.contains("FTP"))) {
			imagePath = null;
			MyToast.makeText("图片加载失败");
		} else if (imagePath == null) {
			MyToast.makeText("图片加载失败");
		}
		return imagePath;
	}

}
