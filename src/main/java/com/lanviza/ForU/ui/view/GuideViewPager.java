/*
 * A ViewPager whose pages are its own child views, usually declared in layout XML. The built-in
 * adapter counts children and returns the child at each position. It never creates or removes
 * pages. Each added view notifies the adapter and widens the offscreen limit so every page stays
 * alive.
 */
package com.lanviza.ForU.ui.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A pager whose pages are the children added to it, in order.
 */
public class GuideViewPager extends ViewPager {

	public GuideViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				// The page count follows the child count, so pages added later are counted after
				// the notify in addView.
				return getChildCount();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Returns the existing child without adding it to the container, because it is
				// already a child of the pager.
				return getChildAt(position);
			}

			// Empty because the children belong to the pager and must stay attached.
			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
			}
		});
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		// Without this notify, the pager would not see the new page.
		getAdapter().notifyDataSetChanged();
		// Every page stays instantiated: the pages are views of this pager, not built on demand.
		setOffscreenPageLimit(getChildCount());
	}

	public void setOnAppPageChangeListener(final OnAppPageChangeListener listener) {
		// Replaces any earlier page-change listener, and passes on only page selection.
		setOnPageChangeListener(new SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				listener.onAppPageSelected(position);
			}
		});
	}

	public interface OnAppPageChangeListener {
		void onAppPageSelected(int position);
	}
}
