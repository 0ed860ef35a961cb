/*
 * Hosts a two-page ViewPager, with the wish fragment at page 0 and the show fragment at page 1,
 * kept in step with the slide button from UISlideActivity. A swipe moves the button through
 * onPageSelected, and sliding the button moves the pager through onSlidingFinished. The pager's
 * private edge-effect fields are read by reflection and shrunk on every scroll so no overscroll
 * glow is drawn. A RefWishReceiver is registered in onCreate and unregistered in onDestroy; it
 * reads the pager and fragment fields to refresh the page on screen. Results with request code 989
 * go to the fragment of the current page.
 */
package com.lanviza.ForU.ui.me;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.EdgeEffectCompat;

import com.lanviza.ForU.R;
import com.lanviza.ForU.ui.UISlideActivity;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

/**
 * 我的心愿主页
 */
public class MyRelsActivity extends UISlideActivity implements ViewPager.OnPageChangeListener {

    /**
     * The pager and both fragments are package-private because RefWishReceiver reads them
     * directly.
     */
    ViewPager pager;
    MyRelsWishFragment wishFragment;
    MyRelsShowFragment showFragment;

    /**
     * Both stay null if reflection fails, and onPageScrolled then does nothing.
     */
    private EdgeEffectCompat leftEdge, rightEdge;

    /**
     * 初始化ViewPager
     */
    private void initPager() {
        wishFragment = new MyRelsWishFragment();
        showFragment = new MyRelsShowFragment();

        pager = (ViewPager) findViewById(R.id.myrels_pager);
        pager.setAdapter(new MyRelsPagerAdapter(this, getSupportFragmentManager()));
        pager.setOnPageChangeListener(this);
    }

    /**
     * 通过反射获取ViewPager左右两侧的边缘效果，用于滑动时去掉边缘阴影
     */
    private void initEdgeEffects() {
        try {
            // getDeclaredField throws NoSuchFieldException when the pager class has no field of
            // that name; the catch below swallows it and the edges stay null.
            Field leftEdgeField = pager.getClass().getDeclaredField("mLeftEdge");
            Field rightEdgeField = pager.getClass().getDeclaredField("mRightEdge");
            if (leftEdgeField != null && rightEdgeField != null) {
                leftEdgeField.setAccessible(true);
                rightEdgeField.setAccessible(true);
                // The casts assume the private fields hold EdgeEffectCompat objects; a
                // ClassCastException is also caught below.
                leftEdge = (EdgeEffectCompat) leftEdgeField.get(pager);
                rightEdge = (EdgeEffectCompat) rightEdgeField.get(pager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册更新心愿接收器
     */
    private void registerRefreshReceiver() {
        refWishReceiver = new RefWishReceiver(MyRelsActivity.this);
        IntentFilter mFilter = new IntentFilter();
        // A high priority places this receiver early when the broadcast is sent as an ordered
        // broadcast.
        mFilter.setPriority(1000);
        mFilter.addAction("com.lanviza.ForU.REFRESH_WISH_ACTION");
        registerReceiver(refWishReceiver, mFilter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 989:
                // Page 0 is the wish page, so only the fragment on screen receives the result.
                boolean isWish = (pager.getCurrentItem() == 0);
                if (isWish) {
                    if (wishFragment != null)
                        wishFragment.onActivityResult(requestCode, resultCode, data);
                } else {
                    if (showFragment != null)
                        showFragment.onActivityResult(requestCode, resultCode, data);
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addLayout(R.layout.ui_me_rels_page);
        setSlideTexts(R.string.myrels_wishtree, R.string.myrels_wishshow);

        // Must run before initEdgeEffects, which reads fields from the pager created here.
        initPager();
        initEdgeEffects();

        // Registered after the pager exists, since the receiver reads the pager's current item.
        registerRefreshReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(refWishReceiver);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        if (leftEdge != null && rightEdge != null) {

            // Both edges are finished and set to zero size on every scroll callback, so any glow
            // the pager starts is never drawn.
            leftEdge.finish();
            rightEdge.finish();

            leftEdge.setSize(0, 0);
            rightEdge.setSize(0, 0);
        }
    }

    @Override
    public void onPageSelected(int index) {
        switch (index) {
            case 0:
                slideButton.toLeft();
                break;

            case 1:
                slideButton.toRight();
                break;

            // Any other index moves the button left, the same as page 0.
            default:
                slideButton.toLeft();
                break;
        }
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

    @Override
    public void onSlidingFinished(int index) {
        // Every index except 0 selects page 1; false switches the page without a scroll animation.
        if (index == 0)
            pager.setCurrentItem(0, false);
        else
            pager.setCurrentItem(1, false);
    }

    /**
     * Set in registerRefreshReceiver and used again in onDestroy to unregister.
     */
    private RefWishReceiver refWishReceiver;
}
