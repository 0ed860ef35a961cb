/*
 * Turns a registration response into a UserInfo for the view: on code 200 with a parsable body,
 * the returned fields are copied over. On failure the view gets a code: the server's code, 200
 * itself when the body does not parse, or -1 when there is no response.
 */
package com.lanviza.ForU.user;

import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.user.register.RegisterResBody;

class RegisterCallback implements ResponseCallback {

	final RegisterPresenter presenter;

	RegisterCallback(RegisterPresenter registerPresenter) {
		this.presenter = registerPresenter;
	}

	@Override
	public void onCallBack(ResponseData data) {
		if (data != null) {
			int code = data.getResCode();
			if (code == 200) {
				RegisterResBody body = JsonUtils.fromJson(data.getBody(), RegisterResBody.class);
				if (body != null) {
					UserInfo userInfo = new UserInfo();
					userInfo.setUserCode(body.getUserCode());
					userInfo.setNickName(body.getNickName());
					userInfo.setUserIcon(body.getUserIcon());
					userInfo.setGender(body.getGender());
					userInfo.setBirthday(body.getBirthday());
					// Age is computed by UserHelper from the birthday rather than read from the
					// response.
					userInfo.setAge(UserHelper.getAge(body.getBirthday()));
					userInfo.setPushKey(body.getPushKey());
					userInfo.setIvitCode(body.getIvitedCode());
					presenter.view.onRegistered(userInfo);
				} else {
					presenter.view.onRegisterFailed(code);
				}
			} else {
				presenter.view.onRegisterFailed(code);
			}
		} else {
			presenter.view.onRegisterFailed(-1);
		}
	}

}
