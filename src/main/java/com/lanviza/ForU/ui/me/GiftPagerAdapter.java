/*
 * Supplies the two pages of the gift screen to a ViewPager. It reads the fragments from fields on
 * MyGiftActivity instead of creating them: page 0 is obtainFragment and page 1 is applyFragment.
 * instantiateItem writes back whichever fragment the base class returns, so the activity's fields
 * and the pager hold the same objects.
 */
package com.lanviza.ForU.ui.me;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.lanviza.ForU.base.BaseFragment;

public class GiftPagerAdapter extends FragmentStatePagerAdapter {

    final MyGiftActivity activity;

    public GiftPagerAdapter(MyGiftActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Fixed at two pages, matching the two fields used in getItem and instantiateItem.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment;
        switch (position) {
            case 0:
                fragment = activity.obtainFragment;
                break;
            case 1:
                fragment = activity.applyFragment;
                break;
            // Any position other than 0 or 1 falls back to the first page.
            default:
                fragment = activity.obtainFragment;
                break;
        }
        return fragment;
    }

    /**
     * A re-created screen gets its pages back from the fragment manager instead of getItem, so
     * the activity's fields are pointed at the pages actually shown.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (position == 1) {
            activity.applyFragment = (MyGiftApplyFragment) fragment;
        } else {
            activity.obtainFragment = (MyGiftObtainFragment) fragment;
        }
        return fragment;
    }
}
