package com.lanviza.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/** Starts CropActivity on an image; the caller gets request code 6709 back. */
public class ImageCropper {

    public static final int REQUEST_CROP = 6709;

    static final String ASPECT_X = "aspect_x", ASPECT_Y = "aspect_y", MAX_X = "max_x", MAX_Y = "max_y";

    private final Intent intent = new Intent();

    public ImageCropper(Uri source) {
        intent.setData(source);
    }

    public ImageCropper output(Uri output) {
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        return this;
    }

    public ImageCropper setOutput(Uri output) {
        return output(output);
    }

    public ImageCropper aspect(int x, int y) {
        intent.putExtra(ASPECT_X, x);
        intent.putExtra(ASPECT_Y, y);
        return this;
    }

    public ImageCropper asSquare() {
        return aspect(1, 1);
    }

    public ImageCropper prepare() {
        return asSquare();
    }

    public ImageCropper maxSize(int width, int height) {
        intent.putExtra(MAX_X, width);
        intent.putExtra(MAX_Y, height);
        return this;
    }

    public ImageCropper withMaxSize(int width, int height) {
        return maxSize(width, height);
    }

    public ImageCropper setSize(int width, int height) {
        return maxSize(width, height);
    }

    public void start(Activity activity) {
        intent.setClass(activity, CropActivity.class);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }
}
