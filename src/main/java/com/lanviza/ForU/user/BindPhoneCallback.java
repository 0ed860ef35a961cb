package com.lanviza.ForU.user;

import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;

class BindPhoneCallback implements ResponseCallback {

	final PhoneBinder owner;
	final String phone;

	BindPhoneCallback(PhoneBinder owner, String phone) {
		this.owner = owner;
		this.phone = phone;
	}

	@Override
	public void onCallBack(ResponseData responseData) {
		// Only result code 200 calls onPhoneBound with the phone. Any other code, and a null
		// response, dismiss loading.
		if (responseData != null && 200 == responseData.getResCode().intValue()) {
			owner.view.onPhoneBound(phone);
		} else {
			owner.view.onBindFailed();
		}
	}
}
