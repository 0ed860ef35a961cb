/*
 * Compresses each selected image on a background thread. It then hands the array of compressed
 * paths back to WishRelsActivity through its handler, which starts the upload.
 */
package com.lanviza.ForU.ui.wish;

import android.os.Message;

import com.lanviza.util.ImageUtils;

class ImageUploadThread extends Thread {
    final WishRelsActivity activity;

    ImageUploadThread(WishRelsActivity context) {
        this.activity = context;
    }

    @Override
    public void run() {
        // 压缩
        int len = activity.imagePaths.size();
        String[] newPaths = new String[len];
        for (int i = 0; i < len; i++) {
            String path = activity.imagePaths.get(i);
            // The timestamp plus the index keeps names apart within one run, and the source
            // extension is kept. For example, stamp 1000 and index 1 with a .jpg source give
            // "10001.jpg" under cameraDir. newPaths keeps the order of imagePaths.
            String newPath = activity.cameraDir + System.currentTimeMillis() + i
                    + "." + activity.getFileExtension(path);
            String realPath = ImageUtils.compressImage(path, newPath);
            newPaths[i] = realPath;
        }
        Message result = new Message();
        result.what = 0;
        result.obj = newPaths;
        // The result goes through uploadHandler with what 0, because views can only be touched on the
        // handler's thread.
        activity.uploadHandler.sendMessage(result);
    }
}
