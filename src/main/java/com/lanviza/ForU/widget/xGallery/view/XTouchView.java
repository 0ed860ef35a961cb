package com.lanviza.ForU.widget.xGallery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.lanviza.ForU.core.config.ApiUrls;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * One gallery page: a local file or a server image, fitted to the page. A tap reports a click.
 */
public class XTouchView extends ImageView {
	private static final DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();

	public XTouchView(Context context) {
		super(context);
		setScaleType(ScaleType.FIT_CENTER);
	}

	/** A local file given by its absolute path. */
	public void setPath(String localPath, OnClickCallBack clickCallBack) {
		setClickCallBack(clickCallBack);
		ImageLoader.getInstance().displayImage("file://" + localPath, this, options);
	}

	/** A full URL or a path on the image server; saveCallBack gets the image once loaded. */
	public void setUrl(String url, final OnSaveCallBack saveCallBack, OnClickCallBack clickCallBack) {
		setClickCallBack(clickCallBack);
		if (url != null && !url.contains("://")) {
			url = ApiUrls.imageBaseUrl + url;
		}
		ImageLoader.getInstance().displayImage(url, this, options, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				if (saveCallBack != null) {
					saveCallBack.onSaveCallBack(loadedImage);
				}
			}
		});
	}

	private void setClickCallBack(final OnClickCallBack clickCallBack) {
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickCallBack != null) {
					clickCallBack.onClickCallBack();
				}
			}
		});
	}

	public ImageView getImageView() {
		return this;
	}

	public interface OnClickCallBack {
		void onClickCallBack();
	}

	public interface OnSaveCallBack {
		void onSaveCallBack(Bitmap loadedImage);
	}
}
