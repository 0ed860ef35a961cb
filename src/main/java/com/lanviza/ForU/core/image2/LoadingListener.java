/*
 * Bridges one image-loader request to a BitmapCallback: a finished load with a bitmap calls
 * onSuccess and a failed load calls onFailure. A cancelled load reports nothing, since that event
 * is not overridden.
 */
package com.lanviza.ForU.core.image2;

import android.graphics.Bitmap;
import android.view.View;

import com.lanviza.ForU.core.callback.BitmapCallback;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class LoadingListener extends SimpleImageLoadingListener {
    private final ImageHelper owner;
    private final BitmapCallback callback;

    LoadingListener(ImageHelper owner, BitmapCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (callback != null) {
            // A null bitmap is reported as a failure, so onSuccess never receives null.
            if (loadedImage != null) {
                callback.onSuccess(loadedImage);
            } else {
                callback.onFailure();
            }
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if (callback != null) {
            callback.onFailure();
        }
    }
}
