// Stand-in for ShareSDK's PlatformDb: the authorised account of one platform, kept in the device's preferences.
package cn.sharesdk.framework;

import android.content.SharedPreferences;

public class PlatformDb {

    final SharedPreferences prefs;

    PlatformDb(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String getUserId() {
        return prefs.getString("userId", null);
    }

    public String getToken() {
        return prefs.getString("token", null);
    }

    public long getExpiresTime() {
        return prefs.getLong("expiresTime", 0);
    }

    /**
     * No shown code stores userIcon, so this always gives an empty string.
     */
    public String getUserIcon() {
        return prefs.getString("userIcon", "");
    }

    public String getUserName() {
        return prefs.getString("userName", null);
    }

    public String getUserGender() {
        return prefs.getString("userGender", null);
    }
}
