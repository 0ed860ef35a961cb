package com.lanviza.ForU.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 愿望墙的分页区：内层 ViewPager 还能朝手指方向翻页时，外层（首页标签）不抢这次滑动。
 */
public class WishTabLayout extends LinearLayout implements View.OnTouchListener {

    private float lastX;

    public WishTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChildViewPager(ViewPager viewPager) {
        viewPager.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            v.getParent().requestDisallowInterceptTouchEvent(v.canScrollHorizontally((int) (lastX - ev.getX())));
        } else if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        lastX = ev.getX();
        return false;
    }
}
