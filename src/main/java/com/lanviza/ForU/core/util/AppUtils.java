/*
 * Static app helpers built on the application context from BaseApplication: version and manifest
 * channel lookup, a screen-size level code, launch routing, external-storage path builders,
 * dialing and a network check. checkVersionAndEnter ties several of these together. It compares
 * getVersionName with the version stored in AppPreferences. A changed version goes to
 * AppGuideActivity through Navigator, and an unchanged one goes to TabHostActivity through
 * openTabHost.
 */
package com.lanviza.ForU.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.lanviza.ForU.base.AppGuideActivity;
import com.lanviza.ForU.base.BaseApplication;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.ui.tabs.TabHostActivity;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.util.ValidationUtils;

/**
 * App基础工具
 */
public class AppUtils {

    /**应用版本号*/
    public static String getVersionName() {
        // Starts as "" and is reset to "" on any exception or empty versionName, so callers always
        // get a non-null string; checkVersionAndEnter calls equals on it directly.
        String version = "";
        try {
            Context context = BaseApplication.getInstance().getAppContext();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packInfo.versionName;
            if(ValidationUtils.isEmpty(version)) {
                version = "";
            }
        } catch (final Exception e) {
            e.printStackTrace();
            version = "";
        }
        return version;
    }

    /**
     * Reads the manifest meta-data bundle for this package. Returns null when the key is absent or
     * anything throws, including an app with no meta-data at all, where metaData is null.
     * Non-string values come back through toString.
     */
    public static String getMetaData(Context context, String key) {
        String channal = null;

        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object obj = applicationInfo.metaData.get(key);
            channal = (obj != null)?obj.toString(): null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channal;
    }

    public static void openTabHost(Context context) {
        Intent newsIntent = new Intent(context, TabHostActivity.class);
        newsIntent.putExtra("tab_code", 65532);
        context.startActivity(newsIntent);
    }

    /**渠道号*/
    public static String getChannel() {
        Context context = BaseApplication.getInstance().getAppContext();
        String channel = getMetaData(context, "UMENG_CHANNEL");
        // Missing or empty channel meta-data falls back to the fixed default "A1005".
        channel = ValidationUtils.isEmpty(channel)? "A1005": channel;
        return channel;
    }

    public static String getScreenLevel() {
        String screen = null;
        // Builds "WxH" from ScreenUtil and maps only exact matches to levels "1" to "12"; e.g.
        // 1080x1920 gives "10", while any other size, including the rotated 1920x1080, falls to
        // the default "7", the same level as 720x1280.
        String scr = ScreenUtil.getInstance().getWidth() + "x" + ScreenUtil.getInstance().getHeight();
        switch (scr) {
            case "320x480":
                screen = "1";
                break;
            case "480x800":
                screen = "2";
                break;
            case "480x854":
                screen = "3";
                break;
            case "540x960":
                screen = "4";
                break;
            case "640x960":
                screen = "5";
                break;
            case "640x1136":
                screen = "6";
                break;
            case "720x1280":
                screen = "7";
                break;
            case "800x1280":
                screen = "8";
                break;
            case "2048x1536":
                screen = "9";
                break;
            case "1080x1920":
                screen = "10";
                break;
            case "750x1334":
                screen = "11";
                break;
            case "1242x2208":
                screen = "12";
                break;
            default:
                screen = "7";
                break;
        }
        return screen;
    }

    /**
     * 检查版本信息，如果版本更新则进入启动页
     */
    public static void checkVersionAndEnter(Context context, String appCode) {
        SharedPreferences settings = AppPreferences.getPreferences();
        String lastVersion = settings.getString("lastVersion", "");
        String currVersion = AppUtils.getVersionName();

        Logger.log("EnterApplication----------lastVersion=" + lastVersion);
        Logger.log("EnterApplication----------currVersion=" + currVersion);

        // On first run the stored value is "", so this branch runs unless getVersionName also
        // returned "". Storing currVersion before launching means the guide opens once per version
        // change; later launches go to the tab host.
        if (!currVersion.equals(lastVersion)) {
            SharedPreferences.Editor editor = settings.edit();
            String iPushKey = settings.getString("iPushKey", null);
            if(!ValidationUtils.isEmpty(iPushKey)) {
                // The contains check keeps the "-android" suffix from being appended again on a
                // later version change.
                if(!iPushKey.contains("-android")) {
                    editor.putString("iPushKey", iPushKey + "-android");
                }
            }
            editor.putString("lastVersion", currVersion);
            editor.apply();
            // appCode travels as the "string_params" extra; a null appCode is simply not added.
            Navigator.launchWithString(context, AppGuideActivity.class, appCode);
        } else {
            openTabHost(context);
        }
    }

    /**应用文件存储目录*/
    public static String getAppDir() {
        // All three app paths share the external storage root plus Android/data/<package>/ and end
        // with a slash, so file names can be appended directly; a root R gives
        // R/Android/data/<package>/cache/ from getCacheDir.
        String dir = "/Android/data/" +
                BaseApplication.getInstance().getAppContext().getPackageName() +
                "/";
        return android.os.Environment.getExternalStorageDirectory().getPath() + dir;
    }

    /**应用缓存存储目录*/
    public static String getCacheDir() {
        String dir1 = "/Android/data/" +
                BaseApplication.getInstance().getAppContext().getPackageName() +
                "/cache/";
        return android.os.Environment.getExternalStorageDirectory().getPath() + dir1;
    }

    /**应用临时文件存储目录*/
    public static String getTempDir() {
        String dir = "/Android/data/" +
                BaseApplication.getInstance().getAppContext().getPackageName() +
                "/temp/";
        return android.os.Environment.getExternalStorageDirectory().getPath() + dir;
    }

    public static String getCameraDir() {
        String dir = "/DCIM/Camera/";
        return android.os.Environment.getExternalStorageDirectory().getPath() + dir;
    }

    public static void dialPhone(Context context, String mobile) {
        // Checks run in order: an empty number shows a toast, then a device without a SIM shows
        // another, and only otherwise is the tel: URI opened.
        if(ValidationUtils.isEmpty(mobile)) {
            MyToast.makeText("手机号码无效");
        } else {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if(tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                MyToast.makeText("手机没有SIM卡");
            } else {
                // ACTION_VIEW on a tel: URI hands the number to a dialer app rather than placing
                // the call itself.
                Intent callToTel = new Intent("android.intent.action.VIEW", Uri.parse("tel:" + mobile));
                context.startActivity(callToTel);
            }
        }
    }

    /**
     * 判断是否有网络
     */
    public static boolean isNetworkAvailable(){
        Context context = BaseApplication.getInstance().getAppContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nw = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which yields false.
        return (nw != null && nw.isAvailable());
    }
}
