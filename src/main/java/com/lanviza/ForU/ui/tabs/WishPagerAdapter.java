/*
 * Provides the two pages of the wish tab's ViewPager from fragments the owning WishTabFragment
 * already holds, using the child fragment manager it is given. getItem hands out the owner's
 * fragments, and instantiateItem writes back into those same owner fields whatever fragment the
 * manager returns, so the fragment and this adapter stay in step after the screen is re-created.
 */
package com.lanviza.ForU.ui.tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.lanviza.ForU.base.BaseFragment;
import com.lanviza.ForU.ui.wish.WishShowFragment;
import com.lanviza.ForU.ui.wish.WishTimeFragment;

 /**
 * 心愿Tab中ViewPager的适配器
 */
public class WishPagerAdapter extends FragmentStatePagerAdapter {

    final WishTabFragment owner;

    public WishPagerAdapter(WishTabFragment wishTabFragment, FragmentManager childFragmentManager) {
        super(childFragmentManager);
        owner = wishTabFragment;
    }

    @Override
    public int getCount() {
        // Fixed page count: position 0 is myWishFragment and position 1 is allWishFragment.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment=null;
        switch (position) {
            case 0:
                fragment=owner.myWishFragment;
                break;
            case 1:
                fragment=owner.allWishFragment;
                break;
            // An out-of-range position falls back to the page-0 fragment.
            default:
                fragment=owner.myWishFragment;
                break;
        }
        return  fragment;
    }

    /**
     * A re-created screen gets its pages back from the fragment manager instead of getItem, so
     * the owner's fields are pointed at the pages actually shown.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Every position except 1 is treated as page 0; if the manager returns a fragment of
        // another type, the cast throws ClassCastException.
        if (position == 1) {
            owner.allWishFragment = (WishShowFragment) fragment;
        } else {
            owner.myWishFragment = (WishTimeFragment) fragment;
        }
        return fragment;
    }
}
