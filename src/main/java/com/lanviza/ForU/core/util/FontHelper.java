/*
 * Lazily loads one Typeface shared by the app: the first file listed under assets/fonts, or the
 * system default. The result is cached after the first call, including the default after a
 * failure, so assets are read at most once. The method is synchronized, so concurrent first calls
 * cannot load the font twice.
 */
package com.lanviza.ForU.core.util;

import android.content.Context;
import android.graphics.Typeface;

/**
 * 全局共用字体：取assets/fonts下的字体文件，没有时用系统默认字体
 */
public class FontHelper {

    private static final FontHelper instance = new FontHelper();

    private Typeface typeface;

    public static FontHelper getInstance() {
        return instance;
    }

    public synchronized Typeface getTypeface(Context context) {
        if (typeface == null) {
            typeface = Typeface.DEFAULT;
            try {
                String[] fonts = context.getAssets().list("fonts");
                if (fonts != null && fonts.length > 0) {
                    typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fonts[0]);
                }
            } catch (Exception e) {
                Logger.log("FontHelper---" + e.getMessage());
            }
        }
        return typeface;
    }
}
