/*
 * Handles the server's reply to the push-key upload sent by PushKeyManager. Only a non-null
 * response with code 200 loads the local UserInfo, sets the uploaded key on it and writes it back,
 * so the stored record holds the key the server accepted. Any other reply changes nothing, and a
 * later sync sends the key again.
 */
package com.lanviza.ForU.core.push;

import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.core.storage.UserInfoDao;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.user.UserInfo;

class PushKeyCallback implements ResponseCallback {
    final String pushKey;
    final PushKeyManager owner;

    PushKeyCallback(PushKeyManager owner, String pushKey) {
        this.owner = owner;
        this.pushKey = pushKey;
    }

    /**
     * 服务端接受(200)后更新本地保存的pushKey
     *
     * @param data 服务请求返回数据对象
     */
    @Override
    public void onCallBack(ResponseData data) {
        if (data != null && data.getResCode() == 200) {
            Logger.log("UpdatePushKey-----updateUI-----pushKey=" + pushKey);
            UserInfoDao userInfoDao = new UserInfoDao();
            UserInfo userInfo = userInfoDao.loadUserInfo();
            userInfo.setPushKey(pushKey);
            // 更新数据记录
            userInfoDao.updateUserInfo(userInfo);
        }
    }
}
