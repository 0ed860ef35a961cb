// Stand-in for ShareSDK's Platform (third-party sign-in): authorising stores an account for this device and platform and reports it to the listener.
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public abstract class Platform {

    public static class ShareParams {
    }

    private final PlatformDb db;
    private PlatformActionListener listener;

    public Platform(Context context) {
        db = new PlatformDb(context.getSharedPreferences("sharesdk_" + getName(), Context.MODE_PRIVATE));
    }

    public abstract String getName();

    public boolean isValid() {
        String userId = db.getUserId();
        return userId != null && userId.length() > 0;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void removeAccount() {
        db.prefs.edit().remove("userId").remove("token").remove("expiresTime")
                .remove("userName").remove("userGender").commit();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Authorises this device's account on the platform (action 8, user info), then reports it on the main thread. */
    public void showUser(String account) {
        // Unlike ShareSDK, nothing reaches the platform: the openId is made once per platform and
        // kept, each call issues a fresh token lasting 30 days, and only onComplete is ever
        // called.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String openId = db.prefs.getString("openId", null);
                if (openId == null) {
                    openId = getName() + "-" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                }
                db.prefs.edit().putString("openId", openId).putString("userId", openId)
                        .putString("token", UUID.randomUUID().toString())
                        .putLong("expiresTime", System.currentTimeMillis() + 30L * 24 * 3600 * 1000)
                        .putString("userName", getName() + "用户").putString("userGender", "m").commit();
                HashMap<String, Object> res = new HashMap<String, Object>();
                res.put("id", openId);
                res.put("nickname", db.getUserName());
                if (listener != null) {
                    listener.onComplete(Platform.this, 8, res);
                }
            }
        });
    }
}
