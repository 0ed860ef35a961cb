/*
 * Runs phone registration. SMS code requests and checks go through SMSSDK; its events reach
 * SmsEventHandler, are posted to SmsHandler and come back here in handleSmsEvent. The phone check
 * and account registration are server requests, answered by CheckPhoneCallback and
 * RegisterCallback. Input checks show a toast for the first problem found and return false. The
 * view field is package-visible so those callbacks can report to it.
 */
package com.lanviza.ForU.user;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Message;

import cn.smssdk.SMSSDK;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.config.AppKeys;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.core.validate.InputValidator;
import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.user.phone.CheckPhoneReqBody;
import com.lanviza.ForU.model.beans.user.register.RegisterReqBody;
import com.lanviza.ForU.ui.user.view.ProfileEditView;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.util.ValidationUtils;

public class RegisterPresenter {

	ProfileEditView view;
	private Resources resources;

	// The last SMS action started, used to report which one failed.
	private int eventType;

	/**
	 * Held strongly here; SmsHandler keeps only a weak reference back, so it stops forwarding once
	 * this presenter is collected.
	 */
	SmsHandler handler;

	public RegisterPresenter(Activity activity, ProfileEditView view) {
		this.view = view;
		resources = activity.getResources();
		handler = new SmsHandler(this);
		SMSSDK.initSDK(activity, AppKeys.appKey, AppKeys.signKey);
		SMSSDK.registerEventHandler(new SmsEventHandler(this));
	}

	public void handleSmsEvent(Message msg) {
		int event = msg.arg1;
		int result = msg.arg2;
		Object data = msg.obj;
		Logger.log("SMS-----event=" + event);
		Logger.log("SMS-----result=" + result);
		if (data != null) {
			Logger.log("SMS-----data=" + data.toString());
		}
		// On success the reported event chooses the view call; events other than these two are
		// ignored.
		if (result == SMSSDK.RESULT_COMPLETE) {
			if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
				view.onCodeVerified();
			} else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
				view.onCodeSent();
			}
		} else {
			// On failure data is cast to Throwable to print its trace, and the view call is chosen
			// by eventType, the last action started here, not by the reported event.
			if (data != null) {
				((Throwable) data).printStackTrace();
			}
			if (eventType == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
				view.onCodeSendFailed();
			} else if (eventType == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
				view.onCodeVerifyFailed();
			}
		}
	}

	public void checkPhone(final String phone) {
		CheckPhoneReqBody body = new CheckPhoneReqBody();
		body.setPhoneNumber(phone);
		RequestSender.getInstance().sendRequest(2004, body, new CheckPhoneCallback(this, phone));
	}

	public void submitSmsCode(String phone, String inCode) {
		// eventType is set before the SDK call so a failure reported for this action is matched to
		// it.
		eventType = SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE;
		SMSSDK.submitVerificationCode("86", phone, inCode);
	}

	public void registerAccount(final String phone, final String pwd,
			final String pushKey, final String inviteCode) {
		RegisterReqBody body = new RegisterReqBody();
		body.setPhoneNumber(phone);
		body.setPwd(pwd);
		body.setPushKey(pushKey);
		body.setIvitedCode(inviteCode);
		RequestSender.getInstance().sendRequest(2001, body, new RegisterCallback(this));
	}

	public void requestSmsCode(String phone) {
		eventType = SMSSDK.EVENT_GET_VERIFICATION_CODE;
		SMSSDK.getVerificationCode("86", phone);
	}

	/**
	 * Checks in order and stops at the first failure: phone present, 11 characters and a mobile
	 * number, password present, at least 6 characters, and not accepted by
	 * InputValidator.isDigits. Example: the password "abc12" fails on length before the digit
	 * check runs.
	 */
	public boolean validateRegisterInput(String phone, String pwd) {
		boolean result = false;
		if (ValidationUtils.isEmpty(phone)) {
			MyToast.makeText(resources.getString(R.string.register_userName));
		} else if (!(phone.length() == 11)
				|| !InputValidator.isMobileNumber(phone)) {
			MyToast.makeText(resources.getString(R.string.register_userNamerror));
		} else if (ValidationUtils.isEmpty(pwd)) {
			MyToast.makeText(resources.getString(R.string.register_password));
		} else if (pwd.length() < 6) {
			MyToast.makeText(resources.getString(R.string.register_passwordError));
		} else if (InputValidator.isDigits(pwd)) {
			MyToast.makeText("对不起，密码不能为纯数字");
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * Runs only the phone checks of validateRegisterInput, with the same toasts;
	 * isPhoneNumberValid below is identical.
	 */
	public boolean isValidPhone(String phone) {
		boolean result = false;
		if (ValidationUtils.isEmpty(phone)) {
			MyToast.makeText(resources.getString(R.string.register_userName));
		} else if (!(phone.length() == 11)
				|| !InputValidator.isMobileNumber(phone)) {
			MyToast.makeText(resources.getString(R.string.register_userNamerror));
		} else {
			result = true;
		}
		return result;
	}

	public boolean isPhoneNumberValid(String phone) {
		boolean result = false;
		if (ValidationUtils.isEmpty(phone)) {
			MyToast.makeText(resources.getString(R.string.register_userName));
		} else if (!(phone.length() == 11)
				|| !InputValidator.isMobileNumber(phone)) {
			MyToast.makeText(resources.getString(R.string.register_userNamerror));
		} else {
			result = true;
		}
		return result;
	}

}
