/*
 * Reacts to paging in the tab pager. On every scroll step it finishes the activity's leftEdge and
 * rightEdge and sets both to zero size. On a page selection it logs an analytics event and checks
 * one tab button.
 */
package com.lanviza.ForU.ui.tabs;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.umeng.analytics.MobclickAgent;

/**
 * tab切换监听
 */
class TabPageChangeListener implements OnPageChangeListener {

    final TabHostActivity activity;

    TabPageChangeListener(TabHostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // Nothing is done unless both objects have been set on the activity.
        if (activity.leftEdge != null && activity.rightEdge != null) {
            activity.leftEdge.finish();
            activity.rightEdge.finish();

            activity.leftEdge.setSize(0, 0);
            activity.rightEdge.setSize(0, 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Positions outside 0 to 2 change nothing.
        switch (position) {
            case 0:
                MobclickAgent.onEvent(activity.context, "tabWish");
                activity.ticketTab.setChecked(true);
                break;
            case 1:
                MobclickAgent.onEvent(activity.context, "tabGift");
                activity.wishTab.setChecked(true);
                break;
            case 2:
                MobclickAgent.onEvent(activity.context, "tabMine");
                activity.meTab.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
