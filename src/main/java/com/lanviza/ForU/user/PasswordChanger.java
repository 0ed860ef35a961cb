/*
 * Changes a password for a CodeView. changePassword runs validateChangePwd, and only a valid form
 * shows a message and sends the user code with the old and new passwords. The reply goes to one
 * shared ChangePwdCallback, which hides loading and uses the activity and view fields to report
 * the outcome.
 */
package com.lanviza.ForU.user;

import android.app.Activity;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.user.pwd.ModifyPwdReqBody;
import com.lanviza.ForU.core.validate.InputValidator;
import com.lanviza.ForU.ui.user.view.CodeView;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.util.ValidationUtils;

public class PasswordChanger {

	/**
	 * One callback instance is built when this object is created and reused for every request; it
	 * reads activity and view only when a reply arrives.
	 */
	private final ResponseCallback callback = new ChangePwdCallback(this);
	/**
	 * Package-visible because ChangePwdCallback uses it to show its dialog.
	 */
	Activity activity;
	CodeView view;

	public PasswordChanger(Activity activity, CodeView view) {
		this.activity = activity;
		this.view = view;
	}

	/**
	 * 修改密码表单校验
	 * 
	 * @param oldPassword
	 * @param password
	 * @param cfirmPassword
	 * @return
	 */
	private boolean validateChangePwd(String oldPassword, String password,
			String cfirmPassword) {
		// Checks run in order: the old password (non-empty, at least 6 characters), then the new
		// one (non-empty, at least 6 characters, not all digits), then the confirmation (non-empty
		// and equal to the new one). For example, old "abcdef" with new and confirmation "123456"
		// passes the length checks but fails on the all-digits rule.
		boolean isValidate = false;
		if (ValidationUtils.isEmpty(oldPassword)) {
			MyToast.makeText("对不起，原密码有误");
			return isValidate;
		} else if (oldPassword.length() < 6) {
			MyToast.makeText("对不起，原密码长度不够");
			return isValidate;
		}

		if (ValidationUtils.isEmpty(password)) {
			MyToast.makeText("对不起，密码不能为空");
			return isValidate;
		} else if (password.length() < 6) {
			MyToast.makeText("对不起，密码长度不够");
			return isValidate;
		} else if (InputValidator.isDigits(password)) {
			MyToast.makeText("对不起，密码不能为纯数字");
			return isValidate;
		}
		// An empty confirmation and a mismatch show the same message.
		if (ValidationUtils.isEmpty(cfirmPassword)) {
			MyToast.makeText("对不起，两次输入的密码不一致");
			return isValidate;
		} else if (!password.equals(cfirmPassword)) {
			MyToast.makeText("对不起，两次输入的密码不一致");
			return isValidate;
		}

		isValidate = true;
		return isValidate;
	}

	/**
	 * 修改密码
	 * 
	 * @param userCode
	 * @param oldPassword
	 * @param password
	 * @param cfirmPassword
	 */
	public void changePassword(Integer userCode, String oldPassword,
			String password, String cfirmPassword) {
		// When validation fails, its toast is all the user sees and no request is sent.
		if (validateChangePwd(oldPassword, password, cfirmPassword)) {
			view.showMessage("正在提交，请稍后...");

			ModifyPwdReqBody reqBody = new ModifyPwdReqBody();
			reqBody.setUserCode(userCode);
			reqBody.setOldPwd(oldPassword);
			reqBody.setNewPwd(password);
			RequestSender.getInstance().send(3010, reqBody,
					callback);
		}
	}
}
