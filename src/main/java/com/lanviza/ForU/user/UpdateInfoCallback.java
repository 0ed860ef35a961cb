/*
 * Handles the reply to AvatarManager.updateUserInfo. On code 200 it copies the fields that were
 * sent into the UserInfo returned by UserHelper.getUser and passes that object to the view. Other
 * codes and a null reply go to onUpdateFailed with a code.
 */
package com.lanviza.ForU.user;

import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.user.info.UpdateInfoReqBody;
import com.lanviza.ForU.core.util.UserHelper;

class UpdateInfoCallback implements ResponseCallback {
    final AvatarManager owner;
    final UpdateInfoReqBody reqBody;

    UpdateInfoCallback(AvatarManager owner, UpdateInfoReqBody reqBody) {
        this.owner = owner;
        this.reqBody = reqBody;
    }

    @Override
    public void onCallBack(ResponseData response) {
        if (response != null) {
            // getResCode is unboxed to int here before the switch.
            int resCode = response.getResCode();
            switch (resCode) {
                case 200:
                    // 更新用户配置信息
                    UserInfo userInfo = UserHelper.getUser();
                    userInfo.setUserCode(reqBody.getUserCode());
                    userInfo.setNickName(reqBody.getNickName());

                    userInfo.setUserIcon(reqBody.getUserIcon());

                    // 更新修改后的性别

                    userInfo.setGender(reqBody.getGender());
                    userInfo.setProvCode(reqBody.getProvCode());
                    userInfo.setCityCode(reqBody.getCityCode());
                    userInfo.setDistCode(reqBody.getDistrictCode());
                    userInfo.setBirthday(reqBody.getBirthday());
                    // 更新修改后的年龄
                    userInfo.setAge(UserHelper.getAge(reqBody.getBirthday()));
                    owner.view.onUserUpdated(userInfo);
                    break;
                // Codes 304, 311 and 220 are passed through as they are. Any other code, and a
                // null reply, both reach the view as -1.
                case 304:
                case 311:
                case 220:
                    owner.view.onUpdateFailed(resCode);
                    break;
                default:
                    owner.view.onUpdateFailed(-1);
                    break;
            }
        } else {
            owner.view.onUpdateFailed(-1);
        }
    }
}
