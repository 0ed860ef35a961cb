/*
 * Keeps the JPush registration ID, with an "-android" suffix, in AppPreferences under "iPushKey".
 * It uploads that key to the server when a logged-in user's stored push key differs. syncPushKey
 * is the entry point, called by JpushReceiver when a registration ID arrives: it fills the
 * preference from the JPush SDK if it is empty, compares it with the user's key, and calls
 * uploadPushKey. uploadPushKey sends request 3015 with a PushKeyCallback that saves the key once
 * the server accepts it.
 */
package com.lanviza.ForU.core.push;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.base.BaseApplication;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.util.AppUtils;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.user.push.UpdatePushKeyReqBody;
import com.lanviza.util.ValidationUtils;

public class PushKeyManager {

    private static PushKeyManager instance = null;

    private PushKeyManager() {
    }

    /**
     * 获得当前类的单例对象<br>
     *
     * @see [PushKeyManager]
     */
    public static PushKeyManager getInstance() {
        // The instance is created on the first call; the second null check inside the lock stops
        // two threads from each creating one.
        if (instance == null) {
            synchronized (PushKeyManager.class) {
                if (instance == null) {
                    instance = new PushKeyManager();
                }
            }
        }
        return instance;
    }

    /**
     * 更新推送pushKey
     *
     * @param uCode   用户编码
     * @param pushKey 极光推送pushKey
     * @see [String]
     */
    private void uploadPushKey(Integer uCode, String pushKey) {
        // Without a network, nothing is sent and nothing is queued; the next syncPushKey call
        // tries again.
        if (AppUtils.isNetworkAvailable()) {
            Logger.log("UpdatePushKey-----doUpdate-----uCode=" + uCode);
            Logger.log("UpdatePushKey-----doUpdate-----pushKey=" + pushKey);

            UpdatePushKeyReqBody updatePushKeyReqBody = new UpdatePushKeyReqBody();
            updatePushKeyReqBody.setUserCode(uCode);
            updatePushKeyReqBody.setPushKey(pushKey);

            // The callback keeps the key so that it can save exactly what was sent once the reply
            // comes back.
            RequestSender.getInstance().sendRequest(3015, updatePushKeyReqBody, new PushKeyCallback(this,pushKey));
        }
    }

    /**
     * 同步pushKey，本地若没有则从极光SDK获取并保存
     */
    public void syncPushKey() {
        Context context = BaseApplication.getInstance().getAppContext();
        if (context != null) {
            SharedPreferences pref = AppPreferences.getPreferences();
            // 获取本地保存的pushKey
            String localPushKey = pref.getString("iPushKey", null);
            // A key already saved is preferred; the SDK is asked only when the preference is
            // empty.
            if (ValidationUtils.isEmpty(localPushKey)) {
                // 从极光SDK获取pushKey
                String pushKeyFromJPush = JPushInterface.getRegistrationID(context);
                if (!ValidationUtils.isEmpty(pushKeyFromJPush)) {
                    // The suffix matches the format JpushReceiver saves.
                    localPushKey = pushKeyFromJPush + "-android";
                    pref.edit().putString("iPushKey", localPushKey).apply();
                }
            }
            // If the SDK has no ID yet, nothing is uploaded; JpushReceiver calls again once the ID
            // arrives.
            if (!ValidationUtils.isEmpty(localPushKey)) {
                // A null user means no one is logged in. For example, a saved "x-android" against
                // a stored key of null or of "y-android" triggers an upload, and an equal key
                // skips it.
                UserInfo userInfo = UserHelper.getUser();
                // 用户已登录,并且数据库的pushKey跟本地不一样,需要更新数据库
                if (userInfo != null && !localPushKey.equals(userInfo.getPushKey())) {
                    // 更新pushKey
                    uploadPushKey(userInfo.getUserCode(), localPushKey);
                }
            }
        }
    }

}
