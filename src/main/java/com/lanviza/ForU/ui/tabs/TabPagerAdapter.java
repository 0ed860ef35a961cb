/*
 * Supplies the three tab pages to a ViewPager. The wish, gift and mine fragments are created up
 * front, the mine page receives the refresh callback, and the getters let the host reach the
 * pages. instantiateItem keeps the fields pointing at the fragments the pager actually attaches.
 */
package com.lanviza.ForU.ui.tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.lanviza.ForU.core.callback.RefreshCallback;

/**
 * Tab Pager适配器
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    /** 心愿界面 */
    private WishTabFragment wishFragment = null;

    /** 赠品界面 */
    private TabGiftFragment giftFragment = null;
    /** 我的界面 */
    private MineFragment mineFragment = null;

    /**
     * The callback is set on the new MineFragment before any attach.
     */
    public TabPagerAdapter(FragmentManager fm, RefreshCallback callback) {
        super(fm);
        wishFragment = new WishTabFragment();
        giftFragment = new TabGiftFragment();
        mineFragment = new MineFragment();

        mineFragment.setListener(callback);
    }

    public MineFragment getMineFragment() {
        return mineFragment;
    }

    public WishTabFragment getWishFragment() {
        return wishFragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

    /**
     * A re-created activity gets its pages back from the fragment manager instead of getItem,
     * so the fields are pointed at the pages actually shown.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        switch (position) {
            case 0:
                wishFragment = (WishTabFragment) fragment;
                break;
            case 1:
                giftFragment = (TabGiftFragment) fragment;
                break;
            case 2:
                mineFragment = (MineFragment) fragment;
                break;
        }
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;

        switch (position) {
            case 0:
                fragment = wishFragment;
                break;
            case 1:
                fragment = giftFragment;
                break;
            case 2:
                fragment = mineFragment;
                break;
            default:
                fragment = wishFragment;
                break;
        }

        return fragment;
    }

}
