/*
 * Pages a fixed list of prebuilt views in a ViewPager. instantiateItem adds the view at a position
 * to the container and returns that view as the page key. destroyItem removes it again, and
 * isViewFromObject matches a page to its key by identity.
 */
package com.lanviza.ForU.ui.view.face;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class FacePagerAdapter extends PagerAdapter {

	private List<View> pageViews;
	
	/**
	 * 构造函数
	 * 
	 * @param pageViews
	 */
	public FacePagerAdapter(List<View> pageViews) {
		this.pageViews = pageViews;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(pageViews.get(position));
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(pageViews.get(position));
		return pageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view == object);
	}
	
	@Override
	public int getItemPosition(Object object) {
		// Deferring to PagerAdapter returns POSITION_UNCHANGED, so changing the list does not move
		// or drop pages already created.
		return super.getItemPosition(object);
	}
}
