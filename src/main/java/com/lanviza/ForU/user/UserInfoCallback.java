/*
 * Turns a user-info reply into a new UserInfo that includes the follow flag and home background,
 * computes the age from the birthday, and passes it to showUserInfo. A null reply or a body that
 * does not parse calls showLoadFailed.
 */
package com.lanviza.ForU.user;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.user.info.GetUserInfoResBody;
import com.lanviza.ForU.core.util.UserHelper;

class UserInfoCallback implements ResponseCallback {
    final UserProfilePresenter presenter;

    UserInfoCallback(UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData response) {
        if (response != null) {

            GetUserInfoResBody body = JsonUtils.fromJson(response.getBody(),
                    GetUserInfoResBody.class);
            if (body != null) {
                // A new object is built and only passed to the view; UserHelper is not updated
                // here.
                UserInfo user = new UserInfo();
                user.setUserCode(body.getUserCode());
                user.setNickName(body.getNickname());
                user.setUserIcon(body.getUserIcon());
                user.setGender(body.getGender());
                user.setProvCode(body.getProvCode());
                user.setCityCode(body.getCityCode());
                user.setDistCode(body.getDistrictCode());
                user.setBirthday(body.getBirthday());
                // The age is computed from the birthday and not read from the reply.
                user.setAge(UserHelper.getAge(body.getBirthday()));
                user.setIsFolwed(body.getIsFollowed());
                user.setHomeBg(body.getHomeBg());

                presenter.view.showUserInfo(user);
            } else {
                presenter.view.showLoadFailed();
            }
        } else {
            presenter.view.showLoadFailed();
        }
    }
}
