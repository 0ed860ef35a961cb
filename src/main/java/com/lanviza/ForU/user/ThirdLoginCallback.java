/*
 * Turns the reply to a third-party login request sent by AvatarPicker.thirdLogin into a call on
 * the picker's view. The report flag given at construction is passed unchanged to whichever view
 * method runs. On success, the reply body is parsed and copied into a new UserInfo for
 * onLoginSuccess.
 */
package com.lanviza.ForU.user;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.user.login.LoginByThirdResBody;

class ThirdLoginCallback implements ResponseCallback {

    final AvatarPicker picker;

    /**
     * It is fixed for the callback's lifetime, so each request's outcome carries the flag that
     * request was sent with.
     */
    final boolean report;

    ThirdLoginCallback(AvatarPicker avatarPicker, boolean report) {
        picker = avatarPicker;
        this.report = report;
    }

    @Override
    public void onCallBack(ResponseData responseData) {
        if (null != responseData) {
            final int resCode = responseData.getResCode();
            // Code 200 builds the user. Codes 220 and 304 go to onThirdLoginFailed unchanged. Every
            // other code, and a null response, becomes -1.
            switch (resCode) {
                case 200:
                    final LoginByThirdResBody body = JsonUtils.fromJson(responseData.getBody(), LoginByThirdResBody.class);
                    final UserInfo userInfo = new UserInfo();
                    userInfo.setUserCode(body.getUserCode());
                    userInfo.setNickName(body.getNickName());
                    userInfo.setUserIcon(body.getUserIcon());
                    userInfo.setGender(body.getGender());
                    userInfo.setProvCode(body.getProvCode());
                    userInfo.setCityCode(body.getCityCode());
                    userInfo.setDistCode(body.getDistrictCode());
                    userInfo.setBirthday(body.getBirthday());
                    // The push key and invite code are copied, but the home background, phone and
                    // password flag are not.
                    userInfo.setPushKey(body.getPushKey());
                    userInfo.setIvitCode(body.getIvitedCode());

                    // Age comes from UserHelper.getAge applied to the birthday, not from the
                    // reply.
                    userInfo.setAge(UserHelper.getAge(body.getBirthday()));
                    picker.view.onLoginSuccess(userInfo, report);
                    break;
                case 220:
                case 304:
                    picker.view.onThirdLoginFailed(resCode, report);
                    break;
                default:
                    picker.view.onThirdLoginFailed(-1, report);
                    break;
            }
        } else {
            picker.view.onThirdLoginFailed(-1, report);
        }
    }

}
