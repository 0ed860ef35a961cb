package com.lanviza.ForU.ui.prod;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * Serves a fixed list of fragments, one per tab.
 */
public class ProductPagerAdapter extends FragmentPagerAdapter {
	final ProductDetailActivity activity;

	/**
	 * 用于存放Fragment的集合
	 */
	private List<Fragment> fragments;

	/**
	 * ProductPagerAdapter的构造方法
	 * @param activity
	 *            商品详情活动
	 * @param fm
	 *            Fragment管理器
	 * @param fragments
	 *            Fragment集合
	 */
	public ProductPagerAdapter(
			ProductDetailActivity activity,
			FragmentManager fm,
			List fragments) {
		super(fm);
		this.activity = activity;
		// The list is raw. An element that is not a Fragment throws ClassCastException in getItem.
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return this.fragments.get(position);
	}

	@Override
	public int getCount() {
		return this.fragments.size();
	}

	/**
	 * A re-created activity gets its pages back from the fragment manager instead of getItem, so
	 * the activity's fields are pointed at the pages actually shown.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		if (position == 1) {
			activity.participantFragment = (ApplyUserFragment) fragment;
		} else {
			activity.descFragment = (ProdDescFragment) fragment;
		}
		return fragment;
	}

	@Override
	public int getItemPosition(Object object) {
		// The default result marks each page as unchanged, so notifyDataSetChanged does not
		// recreate pages.
		return super.getItemPosition(object);
	}
}
