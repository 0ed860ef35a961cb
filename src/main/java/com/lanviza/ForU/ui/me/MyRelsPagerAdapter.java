package com.lanviza.ForU.ui.me;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.lanviza.ForU.base.BaseFragment;

/**
 * Two tabs, each backed by a fragment instance the activity already owns.
 */
public class MyRelsPagerAdapter extends FragmentStatePagerAdapter {

	final MyRelsActivity activity;

	public MyRelsPagerAdapter(MyRelsActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		BaseFragment fragment;
		// 0 is the wish page and 1 is the show page. Any other position falls back to the wish
		// page.
		switch (position) {
			case 0:
				fragment = activity.wishFragment;
				break;
			case 1:
				fragment = activity.showFragment;
				break;
			default:
				fragment = activity.wishFragment;
				break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		// Must stay in step with the cases in getItem.
		return 2;
	}

	/**
	 * A re-created screen gets its pages back from the fragment manager instead of getItem, so
	 * the activity's fields are pointed at the pages actually shown.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		if (position == 1) {
			activity.showFragment = (MyRelsShowFragment) fragment;
		} else {
			activity.wishFragment = (MyRelsWishFragment) fragment;
		}
		return fragment;
	}
}
