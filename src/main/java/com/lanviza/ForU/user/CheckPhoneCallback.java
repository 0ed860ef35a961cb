/*
 * Reports a phone check to the registration view. A present code-200 response whose body parses
 * gives the view the phone kept from the request together with the returned user code. A missing
 * response, another code or an unparsable body all report failure.
 */
package com.lanviza.ForU.user;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.user.phone.CheckPhoneResBody;

class CheckPhoneCallback implements ResponseCallback {

	final RegisterPresenter presenter;

	final String phone;

	CheckPhoneCallback(RegisterPresenter registerPresenter, String phone) {
		this.presenter = registerPresenter;
		this.phone = phone;
	}

	@Override
	public void onCallBack(ResponseData data) {
		if (data != null && 200 == data.getResCode()) {
			CheckPhoneResBody body = JsonUtils.fromJson(data.getBody(), CheckPhoneResBody.class);
			if (body != null) {
				presenter.view.onPhoneChecked(phone, body.getUserCode());
			} else {
				presenter.view.onPhoneCheckFailed();
			}
		} else {
			presenter.view.onPhoneCheckFailed();
		}
	}

}
