/*
 * Supports a profile-completion screen. It makes a local file from the view's avatar path, has an
 * image cropped into it as a square of at most 300 by 300, decodes it back into a bitmap for the
 * view, and uploads an image path. It sends request 3023 with InitDistrictCallback and request
 * 3005, whose reply PerfectInfoCallback applies to the current user. The upload result goes to
 * PerfectInfoUploadCallback, and the view field is package-private so these callbacks can report
 * through it.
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
import com.lanviza.ForU.model.beans.user.info.InitDistrictReqBody;
import com.lanviza.ForU.model.beans.user.info.PerfectInfoReqBody;
import com.lanviza.ForU.ui.user.view.PerfectInfoView;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.crop.ImageCropper;
import com.lanviza.util.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ProfileInfoPicker {

    /**
     * Supplies the content resolver, starts the cropper and is the context for uploads.
     */
    private Activity activity;

    PerfectInfoView view;

    /**
     * Holds the last decoded avatar; a failed decode sets it to null, but if the file cannot be
     * opened it keeps its earlier value.
     */
    private Bitmap avatarBitmap;

    public ProfileInfoPicker(Activity act, PerfectInfoView v) {
        activity = act;
        view = v;
    }

    /**
     * Builds a file URI named after view.getAvatarPath() and creates an empty file if none exists.
     * It returns null when storage is not mounted, there is no name, or an IOException occurs
     * before the URI is set.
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
        // createImageUri runs once as a check and again to open the stream, and each run creates
        // the file if it is missing, so a newly created empty file decodes to null and nothing is
        // shown.
        if (createImageUri() != null) {

            InputStream in = null;
            try {
                in = activity
                        .getContentResolver().openInputStream(
                                createImageUri());
                avatarBitmap = BitmapFactory.decodeStream(in);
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
            if (avatarBitmap != null) {
                view.setAvatar(avatarBitmap);
            }
        }

    }

    public void cropImage(Uri uri) {

        // Calling createImageUri in this log line already creates the avatar file before the
        // cropper is built.
        Logger.log("-----getZoomUri=" + createImageUri());

        // 启用图片裁剪工具
        new ImageCropper(uri)
                .output(createImageUri()).asSquare()
                .withMaxSize(300, 300).start(activity);
    }

    public void initDistrict(InitDistrictReqBody body) {
        // The same body goes both to the request and to InitDistrictCallback.
        RequestSender.getInstance().send(3023, body, new InitDistrictCallback(this, body));
    }

    public void perfectInfo(PerfectInfoReqBody body) {
        // The body is also handed to PerfectInfoCallback, which copies its fields into the user on
        // success.
        RequestSender.getInstance().send(3005, body, new PerfectInfoCallback(this, body));
    }

    public void uploadAvatar(PerfectInfoReqBody body, String imagePath) {
        Logger.log("upload---user---path=" + imagePath);
        UploadManager.getInstance().uploadFile(activity,
                imagePath, "uic", new PerfectInfoUploadCallback(this, body));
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
                // Only the DATA column is queried, and the first row's value is taken as the path;
                // the cursor is closed even if the column lookup throws.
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
