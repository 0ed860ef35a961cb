package com.lanviza.ForU.ui.view.album;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Loads local photos into image views in the background, decoded at about the view's size. A
 * recycled view shows only the photo it was last asked for.
 */
public class PhotoLoader {
	private static final PhotoLoader instance = new PhotoLoader();
	private final DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(true).considerExifParams(true).build();

	public static PhotoLoader getInstance() {
		return instance;
	}

	public void loadImage(String absolutePath, ImageView target) {
		ImageLoader.getInstance().displayImage("file://" + absolutePath, target, options);
	}
}
