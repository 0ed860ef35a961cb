/*
 * Returns the app-wide private SharedPreferences file named after the package. It is resolved
 * through the application context on each call, so no Activity context is kept.
 */
package com.lanviza.ForU.core.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanviza.ForU.base.BaseApplication;

/**
 * 应用全局的SharedPreferences
 */
public class AppPreferences {

    public static SharedPreferences getPreferences() {
        Context context = BaseApplication.getInstance().getAppContext();
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
