/*
 * Applies the outcome of a profile-completion request sent by ProfileInfoPicker. On code 200 it
 * updates the user from UserHelper with the values from the request body it was built with, not
 * from the reply, and passes that user to onPerfectInfoSuccess. Every other outcome goes to
 * onPerfectInfoFailed.
 */
package com.lanviza.ForU.user;

import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.user.info.PerfectInfoReqBody;

class PerfectInfoCallback implements ResponseCallback {

    final ProfileInfoPicker picker;
    /**
     * The request as sent, kept so that a success can copy its values; the reply body is never
     * read.
     */
    final PerfectInfoReqBody body;

    PerfectInfoCallback(ProfileInfoPicker profilePicker, PerfectInfoReqBody perfectInfoReqBody) {
        picker = profilePicker;
        body = perfectInfoReqBody;
    }

    @Override
    public void onCallBack(ResponseData responseData) {
        if (null != responseData) {
            final int resCode = responseData.getResCode();

            // Codes 220 and 304 are passed to onPerfectInfoFailed unchanged. Any other code, and a
            // null response, becomes -1.
            switch (resCode) {
                case 200:
                    // Fields are set on the UserInfo that UserHelper.getUser returns, and fields
                    // not listed here, such as the push key, keep their existing values.
                    UserInfo userInfo = UserHelper.getUser();
                    userInfo.setUserCode(body.getUserCode());
                    userInfo.setNickName(body.getNickName());
                    userInfo.setUserIcon(body.getUserIcon());
                    userInfo.setGender(body.getGender());
                    userInfo.setProvCode(body.getProvCode());
                    userInfo.setCityCode(body.getCityCode());
                    userInfo.setDistCode(body.getDistrictCode());
                    userInfo.setBirthday(body.getBirthday());

                    userInfo.setAge(UserHelper.getAge(body.getBirthday()));
                    picker.view.onPerfectInfoSuccess(userInfo);
                    break;
                case 220:
                case 304:
                    picker.view.onPerfectInfoFailed(resCode);
                    break;
                default:
                    picker.view.onPerfectInfoFailed(-1);
                    break;
            }
        } else {
            picker.view.onPerfectInfoFailed(-1);
        }
    }

}
