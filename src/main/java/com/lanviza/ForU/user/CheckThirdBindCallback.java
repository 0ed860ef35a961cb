/*
 * Handles the reply to a check of whether a third-party account is bound, for LoginManager's view.
 * A 200 reply with no body means the account is not bound. A 200 reply with a body is parsed and
 * copied into a new UserInfo for onThirdAccountBound. A null reply or any other code calls
 * onCheckBindFailed.
 */
package com.lanviza.ForU.user;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.user.login.CheckThirdBindResBody;

class CheckThirdBindCallback implements ResponseCallback {

    final LoginManager presenter;

    CheckThirdBindCallback(LoginManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData responseData) {
        // Loading is hidden before any branch, so it is cleared whatever the outcome.
        presenter.view.hideLoading();

        if (null != responseData && 200 == responseData.getResCode()) {
            if (responseData.getBody() == null) {
                presenter.view.onThirdAccountNotBound();
            } else {
                final CheckThirdBindResBody body = JsonUtils.fromJson(responseData.getBody(), CheckThirdBindResBody.class);
                final UserInfo userInfo = new UserInfo();
                userInfo.setUserCode(body.getUserCode());
                userInfo.setNickName(body.getNickName());
                userInfo.setUserIcon(body.getUserIcon());
                userInfo.setGender(body.getGender());
                userInfo.setProvCode(body.getProvCode());
                userInfo.setCityCode(body.getCityCode());
                userInfo.setDistCode(body.getDistrictCode());
                userInfo.setBirthday(body.getBirthday());
                // Age is derived from the birthday through UserHelper instead of being read from
                // the reply, unlike LoginByPhoneCallback.
                userInfo.setAge(UserHelper.getAge(body.getBirthday()));
                userInfo.setPushKey(body.getPushKey());
                userInfo.setIvitCode(body.getIvitedCode());
                userInfo.setHomeBg(body.getHomeBg());
                userInfo.setPhone(body.getPhone());
                // Among the reply handlers shown, only this one copies the phone and the password
                // flag.
                userInfo.setHasPwd(body.getHasPwd());
                presenter.view.onThirdAccountBound(userInfo);
            }
        } else {
            presenter.view.onCheckBindFailed();
        }
    }

}
