/*
 * Turns the reply to a phone login into a call on LoginManager's view. A 200 reply whose body
 * parses to a LoginByPhoneResBody becomes a new UserInfo passed to onLoginSuccess. Every other
 * outcome goes to onLoginFailed with a code.
 */
package com.lanviza.ForU.user;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.user.login.LoginByPhoneResBody;

class LoginByPhoneCallback implements ResponseCallback {

    final LoginManager presenter;

    LoginByPhoneCallback(LoginManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData responseData) {
        // A null reply reports -1, and a non-200 reply reports its own code; for example, 500
        // leads to onLoginFailed(500).
        if (null != responseData) {
            final int resCode = responseData.getResCode();
            if (resCode == 200) {
                final LoginByPhoneResBody body = JsonUtils.fromJson(responseData.getBody(), LoginByPhoneResBody.class);
                // When the parsed body is null, the failure carries code 200, because resCode is
                // passed on unchanged.
                if (null != body) {
                    final UserInfo userInfo = new UserInfo();
                    userInfo.setUserCode(body.getUserCode());
                    userInfo.setNickName(body.getNickName());
                    userInfo.setUserIcon(body.getUserIcon());
                    userInfo.setGender(body.getGender());
                    userInfo.setProvCode(body.getProvCode());
                    userInfo.setCityCode(body.getCityCode());
                    userInfo.setDistCode(body.getDistrictCode());
                    userInfo.setBirthday(body.getBirthday());
                    // Age is taken from the reply as given, not derived from the birthday.
                    userInfo.setAge(body.getAge());
                    userInfo.setPushKey(body.getPushKey());
                    userInfo.setIvitCode(body.getIvitedCode());
                    userInfo.setHomeBg(body.getHomeBg());

                    presenter.view.onLoginSuccess(userInfo);
                } else {
                    presenter.view.onLoginFailed(resCode);
                }
            } else {
                presenter.view.onLoginFailed(resCode);
            }
        } else {
            presenter.view.onLoginFailed(-1);
        }
    }

}
