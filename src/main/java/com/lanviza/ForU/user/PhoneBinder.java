/*
 * Sends a request that binds a phone number to a user code. The reply goes to BindPhoneCallback,
 * which keeps the phone so it can report the number back to the view.
 */
package com.lanviza.ForU.user;

import android.content.Context;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.user.login.BindPhoneReqBody;
import com.lanviza.ForU.ui.user.view.UserPageView;

public class PhoneBinder {

	UserPageView view;
	Context context;

	public PhoneBinder(UserPageView view, Context context) {
		this.view = view;
		this.context = context;
	}

	public void bindPhone(String phone, Integer userCode) {
		BindPhoneReqBody reqBody = new BindPhoneReqBody();
		reqBody.setPhone(phone);
		reqBody.setUserCode(userCode);
		// The phone is passed to the callback so its success path can give the view the number
		// that was sent.
		RequestSender.getInstance().send(2008, reqBody,
				new BindPhoneCallback(this, phone));
	}
}
