/*
 * Reports a password reset: any non-null reply calls onPwdReset and a null reply calls
 * onPwdResetFailed; the result code is not read.
 */
package com.lanviza.ForU.user;

import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;

class ResetPwdCallback implements ResponseCallback {

	final PasswordResetter owner;

	ResetPwdCallback(PasswordResetter owner) {
		this.owner = owner;
	}

	@Override
	public void onCallBack(ResponseData response) {
		if (response != null) {
			owner.view.onPwdReset();
		} else {
			owner.view.onPwdResetFailed();
		}
	}
}
