/*
 * Manages a login screen's avatar and third-party login. It makes a local file from the view's
 * avatar path, has an image cropped into that file as a square of at most 300 by 300, and decodes
 * the file back into a bitmap for the view. After an upload, AvatarUploadCallback2 writes the
 * returned URL into the request body and calls view.loginByThird. thirdLogin sends request 2007,
 * and ThirdLoginCallback hands its result to the view, which is package-private so those callbacks
 * can reach it.
 */
package com.lanviza.ForU.user;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.core.upload.UploadManager;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.model.beans.user.login.LoginByThirdReqBody;
import com.lanviza.ForU.ui.user.view.LoginView;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.crop.ImageCropper;
import com.lanviza.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AvatarPicker {

    /**
     * Supplies the content resolver, starts the cropper and is the context for uploads.
     */
    private Activity activity;

    /**
     * Read directly by AvatarUploadCallback2 and ThirdLoginCallback, which report their results
     * through it.
     */
    LoginView view;

    /**
     * Holds the last result of decoding the avatar file; it keeps its earlier value only when
     * opening the stream throws.
     */
    private Bitmap avatarBitmap;

    public AvatarPicker(Activity act, LoginView v) {
        activity = act;
        view = v;
    }

    /**
     * Builds a file URI named after view.getAvatarPath() and creates an empty file if none exists. It
     * returns null when storage is not mounted or there is no name. It also returns null on
     * IOException, because saveUri is set only after creation.
     */
    private Uri createImageUri() {
        File saveFolder = null;
        Uri saveUri = null;

        try {
            String fileName = view.getAvatarPath();
            if (FileUtils.isSdCardMounted() && fileName != null) {
                saveFolder = new File(fileName);
                if (!saveFolder.exists()) {
                    saveFolder.createNewFile();
                }
            } else {
                saveFolder = null;
            }
            if (saveFolder != null) {
                saveUri = Uri.fromFile(saveFolder);
            }
            return saveUri;
        } catch (IOException e) {
            e.printStackTrace();
            return saveUri;
        }
    }


    public void loadAvatar() {
        // createImageUri runs once here as a check and again to open the stream, and each run
        // creates the file if it is missing, so a newly created empty file decodes to null and
        // nothing is shown.
        if (createImageUri() != null) {

            try (InputStream in = activity
                        .getContentResolver().openInputStream(
                                createImageUri())) {
                avatarBitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (avatarBitmap != null) {
                view.showAvatarImage(avatarBitmap);
            }
        }

    }

    public void cropImage(Uri uri) {

        // The log call itself runs createImageUri, so the avatar file already exists before the
        // cropper is built.
        Logger.log("-----getZoomUri=" + createImageUri());

        // 启用图片裁剪工具
        new ImageCropper(uri)
                .output(createImageUri()).asSquare()
                .withMaxSize(300, 300).start(activity);
    }

    /**
     * The "uic" tag is passed to UploadManager as it is; AvatarUploadCallback2 handles success and
     * failure and carries the same body so it can complete the login.
     */
    public void uploadAvatar(LoginByThirdReqBody body, String imagePath) {
        Logger.log("upload---user---path=" + imagePath);
        UploadManager.getInstance().uploadFile(activity,
                imagePath, "uic", new AvatarUploadCallback2(this, body));
    }

    public void thirdLogin(LoginByThirdReqBody body, boolean report) {
        // report is not used in the request. It is handed back to the view with every outcome.
        RequestSender.getInstance().send(2007, body, new ThirdLoginCallback(this, report));
    }

    /**
     * 通过uri获取图片路径
     */
    @SuppressWarnings({"deprecation"})
    public String getImagePath(Uri uri) {
        String path = null;
        if (uri != null) {
            // file:/// 开头的直接取路径，否则查询媒体库
            if (uri.toString().contains("file:///")) {
                path = uri.getPath();
            } else {
                // Only the DATA column is queried, and the first row's value is taken as the file
                // path; the cursor is closed even if the column lookup throws.
                String[] projection = {MediaStore.Images.Media.DATA};
                Cursor cursor = activity.getContentResolver().query(uri, projection,
                        null, null, null);

                if (cursor != null) {
                    try {
                        int column_index = cursor
                                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        if (cursor.moveToFirst()) {
                            path = cursor.getString(column_index);
                        }
                    } finally {
                        cursor.close();
                    }
                }
            }
        }
        // A null path, or one containing a remote scheme name, shows the same failure toast and
        // returns null, so callers get either a local path or null.
        if (path != null) {
            if (path.contains("http") || path.contains("HTTP") || path.contains("https") || path.contains("HTTPS")
                    || path.contains("ftp") || path.contains("FTP")) {
                MyToast.makeText("图片加载失败");
                path = null;
            }
        } else {
            MyToast.makeText("图片加载失败");
        }
        return path;
    }

}
