package com.lanviza.ForU.ui.tabs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v4.widget.EdgeEffectCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.base.BaseFragment;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.ui.wish.WishShowFragment;
import com.lanviza.ForU.ui.wish.WishTimeFragment;
import com.lanviza.ForU.widget.SlideButton;
import com.lanviza.ForU.widget.SlideButton.OnSlidingFinishedListener;
import com.lanviza.ForU.widget.WishTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

/**
 * 心愿墙的主入口，分为两个Fragment:最新许愿和我的心愿。
 */
public class WishTabFragment extends BaseFragment implements OnPageChangeListener, OnSlidingFinishedListener {

    /**
     * Created on the first visible showing and also serves as the flag that the child pages and
     * the adapter already exist.
     */
    private WishPagerAdapter pagerAdapter;

    private TextView reminderBadge;

    private SlideButton slideButton;

    private View rootView;

    private ViewPager viewPager;
    /**
     * 记录是否可见状态。
     */
    private boolean userVisible = false;
    /**
     * 记录界面是否已经创建完成
     */
    private boolean viewCreated = false;

    /**
     * 最新许愿页面 状态1
     */
    WishShowFragment allWishFragment;

    /**
     * 我的心愿页面 状态0
     */
    WishTimeFragment myWishFragment;

    /**
     * 记住当前状态。
     */
    private int currentState = SlideButton.LEFT;

    /**
     * Kept from onAttach so that TabClickListener can launch activities from it.
     */
    Activity attachedActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        attachedActivity = activity;
    }

    /**
     * 仅当页面和用户均可见时显示界面内容
     */
    private void showWhenVisible() {
        // Both flags are required because slideButton and viewPager are null until onCreateView
        // has run. Only setUserVisibleHint calls this method.
        if (viewCreated && userVisible) {
            Logger.log("wishonvisible--->tab");
            // Restores the slide button to the page that was last remembered.
            slideButton.setCurrentState(currentState);
            pref = AppPreferences.getPreferences();
            // Passing zero makes updateReminderCount read the stored count from preferences.
            this.updateReminderCount(0);
            this.setupPages();

        }
    }

    /**
     * 初始化详细愿望界面
     */
    private void setupPages() {
        // The adapter doubles as an initialized flag, so the two child pages and the adapter are
        // built only once per fragment instance.
        if (pagerAdapter == null) {
            myWishFragment = new WishTimeFragment();
            allWishFragment = new WishShowFragment();
            pagerAdapter = new WishPagerAdapter(this, getChildFragmentManager());
            // With only two pages, one offscreen page keeps both child pages alive.
            viewPager.setOffscreenPageLimit(1);
            viewPager.setAdapter(pagerAdapter);
        }

        // State 0 is 我的心愿 on page 0, and any other value is 最新许愿 on page 1. Only the page being
        // shown is asked to load.
        if (currentState == SlideButton.LEFT) {
            if (myWishFragment != null) {
                myWishFragment.loadIfVisible();
            }
        } else {
            if (allWishFragment != null) {
                allWishFragment.loadIfVisible();
            }
        }
    }

    private EdgeEffectCompat leftEdge;

    private EdgeEffectCompat rightEdge;

    /**
     * 通过反射取得ViewPager两端的边缘效果，滑动时用来将其清除
     */
    private void captureEdgeEffects() {
        try {
            // Reads ViewPager's private fields by name. If they are missing or of another type,
            // the exception is swallowed and leftEdge/rightEdge stay null, which onPageScrolled
            // tolerates.
            Field leftEdgeField = viewPager.getClass().getDeclaredField("mLeftEdge");
            Field rightEdgeField = viewPager.getClass().getDeclaredField("mRightEdge");
            if (leftEdgeField != null && rightEdgeField != null) {
                leftEdgeField.setAccessible(true);
                rightEdgeField.setAccessible(true);
                leftEdge = (EdgeEffectCompat) leftEdgeField.get(viewPager);
                rightEdge = (EdgeEffectCompat) rightEdgeField.get(viewPager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A positive count is shown as given. Zero or a negative count falls back to the stored
     * "reminder_msg_count". Above 99 the text is cleared and a separate background is used: 7
     * shows "7", and 100 shows the 99 style badge. Does nothing before the view exists.
     */
    public void updateReminderCount(int count) {
        if (reminderBadge != null) {
            if (count <= 0) {
                pref = AppPreferences.getPreferences();
                count = pref.getInt("reminder_msg_count", 0);
            }
            if (count > 0) {
                if (count > 99) {
                    reminderBadge.setText("");
                    reminderBadge.setBackgroundResource(R.drawable.bg_tab_unread_count99);
                } else {
                    reminderBadge.setText(String.valueOf(count));
                    reminderBadge.setBackgroundResource(R.drawable.bg_tab_unread_count);
                }
                reminderBadge.setVisibility(View.VISIBLE);
            } else {
                reminderBadge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化作用
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated tree is kept across view recreation, so the child views below are looked up
        // again from the same tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_wall_tab, container, false);
        }

        ImageButton leftButton = (ImageButton) rootView.findViewById(R.id.tab_back_btn);
        ImageButton rightButton = (ImageButton) rootView.findViewById(R.id.tab_reminder_btn);
        reminderBadge = (TextView) rootView.findViewById(R.id.tab_reminder_count);
        slideButton = (SlideButton) rootView.findViewById(R.id.slide_btn);
        viewPager = (ViewPager) rootView.findViewById(R.id.wall_pager);
        WishTabLayout tabLayout = (WishTabLayout) rootView.findViewById(R.id.wall_pager_tabs);

        TabClickListener listener = new TabClickListener(this);
        leftButton.setOnClickListener(listener);
        rightButton.setOnClickListener(listener);

        slideButton.setOnSlidingFinishedListener(this);
        // The starting page comes from the slide button's own state rather than the field default.
        currentState = slideButton.getCurrentState();

        viewPager.setOnPageChangeListener(this);
        tabLayout.setChildViewPager(viewPager);
        captureEdgeEffects();

        // Set last, after every view is bound, so showWhenVisible never touches null views.
        viewCreated = true;
        return rootView;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Finishing both edge effects and setting their size to zero on every scroll hides the
        // overscroll glow at either end.
        if (leftEdge != null && rightEdge != null) {
            leftEdge.finish();
            rightEdge.finish();
            leftEdge.setSize(0, 0);
            rightEdge.setSize(0, 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // 页面切换时同步滑动按钮
        switch (position) {
            case 0:
                slideButton.toLeft();
                break;
            case 1:
                slideButton.toRight();
                break;
            // Only two pages exist, so any other position falls back to the left side.
            default:
                slideButton.toLeft();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This page name must match the onPageStart call in onResume so the analytics page timing
        // pairs up.
        MobclickAgent.onPageEnd("TabWishFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("TabWishFragment");
        Logger.log("wishonvisible--->tab-->onResume");

    }

    @Override
    public void onSlidingFinished(int slideType) {
        // Slide type 0 shows page 0, and any other type shows page 1. The switch happens without a
        // smooth scroll.
        if (slideType == 0) {
            viewPager.setCurrentItem(0, false);
        } else {
            viewPager.setCurrentItem(1, false);
        }
        // Read back from the button rather than derived from slideType, so the field and the
        // button stay in sync.
        currentState = slideButton.getCurrentState();
    }


    /**
     * 把返回结果转交给当前显示的心愿页面
     *
     * @param requestCode the integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  the integer result code returned by the child activity
     *                    through its setResult().
     * @param data        an Intent, which can return result data to the caller
    */
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 989 are forwarded, and only to the page that matches
        // currentState. All other results are dropped.
        if (requestCode == 989) {
            if (currentState == SlideButton.LEFT) {
                if (myWishFragment != null) {
                    myWishFragment.onWishResult(resultCode, data);
                }
            } else {
                if (allWishFragment != null) {
                    allWishFragment.onWishResult(resultCode, data);
                }
            }

        }
    }

    /**
     *刷新心愿数据
     */
    public void refreshCurrent() {
        if (currentState == SlideButton.LEFT) {
            if (myWishFragment != null) {
                myWishFragment.onRefresh();
            }
        } else {
            if (allWishFragment != null) {
                allWishFragment.onRefresh();
            }
        }
    }

    /**
     * 可见的时候显示用户数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.log("wishonvisible--->tab-->setUserVisibleHint");
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after super so userVisible mirrors what the base class stored.
        if (getUserVisibleHint()) {
            userVisible = true;
            showWhenVisible();
        } else {
            userVisible = false;
        }
    }

}
