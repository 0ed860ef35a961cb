/*
 * Two-page pager showing a user's fans (page 0) and follows (page 1), kept in step with a slide
 * button. Both fragments get the same personalCode and tabID before the adapter is set. Swipes
 * move the button through onPageSelected, and button slides move the pager through
 * onSlidingFinished without smooth scrolling.
 */
package com.lanviza.ForU.ui.me;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.lanviza.ForU.R;
import com.lanviza.ForU.ui.UISlideActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的好友：粉丝（第 0 页）和关注（第 1 页）。extra "tabID" 888 打开关注页，999 打开粉丝页；
 * "personalCode" 是其好友被列出的用户。
 */
public class MyFriendsActivity extends UISlideActivity implements ViewPager.OnPageChangeListener {

    ViewPager pager;
    MyFriendsFansFragment fansFragment;
    MyFriendsFolwFragment folwFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addLayout(R.layout.activity_my_friends);
        setSlideTexts(R.string.myfriends_fans, R.string.myfriends_folw);

        // A missing extra defaults to 888, which opens the follow page. Any other value, 999
        // included, leaves the pager on page 0.
        int tabID = getIntent().getIntExtra("tabID", 888);
        // Null when the extra is missing; it is passed to both fragments unchanged.
        Integer personalCode = (Integer) getIntent().getSerializableExtra("personalCode");

        fansFragment = new MyFriendsFansFragment();
        fansFragment.setUserCode(personalCode);
        fansFragment.setTabIndex(tabID);
        folwFragment = new MyFriendsFolwFragment();
        folwFragment.setUserId(personalCode);
        folwFragment.setRequestCode(tabID);

        pager = (ViewPager) findViewById(R.id.myfriends_pager);
        pager.setAdapter(new MyFriendsPagerAdapter(this, getSupportFragmentManager()));
        pager.setOnPageChangeListener(this);
        if (tabID == 888) {
            // Jumps straight to page 1 without animation and moves the button to match, since
            // onPageSelected is not relied on here.
            pager.setCurrentItem(1, false);
            slideButton.toRight();
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int index) {
        if (index == 1) {
            slideButton.toRight();
        } else {
            slideButton.toLeft();
        }
    }

    @Override
    public void onSlidingFinished(int index) {
        // Any index other than 0 maps to page 1.
        pager.setCurrentItem(index == 0 ? 0 : 1, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
