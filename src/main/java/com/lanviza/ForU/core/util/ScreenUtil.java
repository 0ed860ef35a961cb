/*
 * Reports screen width and height in pixels from the application context's display metrics, read
 * afresh on every call. getWidth and getHeight return the same numbers as getScreenWidth and
 * getScreenHeight.
 */
package com.lanviza.ForU.core.util;

import android.util.DisplayMetrics;

import com.lanviza.ForU.base.BaseApplication;

/**
 * 屏幕尺寸（像素）
 */
public class ScreenUtil {

    private static final ScreenUtil instance = new ScreenUtil();

    public static ScreenUtil getInstance() {
        return instance;
    }

    private DisplayMetrics metrics() {
        return BaseApplication.getInstance().getAppContext().getResources().getDisplayMetrics();
    }

    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    public int getScreenHeight() {
        return metrics().heightPixels;
    }

    public int getWidth() {
        return getScreenWidth();
    }

    public int getHeight() {
        return getScreenHeight();
    }
}
