/*
 * Supplies a two-page pager from fragments the activity already holds. Position 0 returns
 * fansFragment, position 1 returns folwFragment, and any other position falls back to
 * fansFragment. getCount fixes the page count at 2.
 */
package com.lanviza.ForU.ui.me;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lanviza.ForU.base.BaseFragment;

public class MyFriendsPagerAdapter extends FragmentStatePagerAdapter {

	final MyFriendsActivity activity;

	public MyFriendsPagerAdapter(MyFriendsActivity activity,
			FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		BaseFragment fragment = null;
		switch (position) {
		case 0:
			fragment = activity.fansFragment;
			break;
		case 1:
			fragment = activity.folwFragment;
			break;
		default:
			fragment = activity.fansFragment;
			break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return 2;
	}
}
