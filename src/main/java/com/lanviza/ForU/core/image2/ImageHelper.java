/*
 * Loads images from the image server with one fixed placeholder style, either into an ImageView or
 * as a raw Bitmap handed to a BitmapCallback. Both paths prefix relative paths with the image base
 * URL through toFullUrl. An empty URL short-circuits to a placeholder or to an immediate failure
 * callback. Bitmap loads go through LoadingListener, which turns loader events into callback
 * calls.
 */
package com.lanviza.ForU.core.image2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.BitmapCallback;
import com.lanviza.ForU.core.config.ApiUrls;
import com.lanviza.util.ValidationUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class ImageHelper {

    private static ImageHelper instance;

    private ImageHelper() {
    }

    public static ImageHelper getInstance() {
        if (instance == null) {
            synchronized (ImageHelper.class) {
                if (instance == null) {
                    instance = new ImageHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Unlike ImageDisplayer's version, this one never appends a resize suffix: a path containing
     * none of the five scheme spellings simply becomes imageBaseUrl + path.
     */
    private String toFullUrl(String url) {
        if (!ValidationUtils.isEmpty(url)) {
            if (!url.contains("http://")
                && !url.contains("HTTP://")
                && !url.contains("https://")
                && !url.contains("HTTPS://")
                && !url.contains("file://")) {
                url = ApiUrls.imageBaseUrl + url;
            }
        }
        return url;
    }

    /**
     * Uses the user placeholder and caches in memory and on disk. It is used only by loadImage,
     * where there is no view for the placeholders to appear in.
     */
    private DisplayImageOptions buildAvatarOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_image_user)
                .showImageForEmptyUri(R.drawable.default_image_user)
                .showImageOnFail(R.drawable.default_image_user).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new SimpleBitmapDisplayer()).build();
    }

    private DisplayImageOptions buildDefaultOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_image)
                .showImageForEmptyUri(R.drawable.default_image)
                .showImageOnFail(R.drawable.default_image).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new SimpleBitmapDisplayer()).build();
    }

    public void displayImage(ImageView imageView, String url) {
        if (!ValidationUtils.isEmpty(url)) {
            url = toFullUrl(url);
            ImageLoader.getInstance().displayImage(url, imageView, buildDefaultOptions());
        } else {
            imageView.setImageResource(R.drawable.default_image);
        }
    }

    /**
     * A new LoadingListener is made for each request, so every result reaches its own callback. An
     * empty URL calls onFailure at once on the calling thread, and a null callback is tolerated on
     * both paths.
     */
    public void loadImage(String url, BitmapCallback callback) {
        if (!ValidationUtils.isEmpty(url)) {
            url = toFullUrl(url);
            ImageLoader.getInstance().loadImage(url, buildAvatarOptions(),
                    new LoadingListener(this, callback));
        } else {
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

}
