package com.lanviza.ForU.widget.xGallery.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A pager over a list of image paths or URLs; a page that leaves the pager is removed from it.
 */
public class BasePagerAdapter extends PagerAdapter {
	protected List<String> mResources;

	public BasePagerAdapter(Context context, List<String> resources) {
		mResources = resources;
	}

	@Override
	public int getCount() {
		return mResources.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
