/*
 * Handles a forgotten-password reset for a LoadingView. validatePasswordReset checks the new
 * password and its confirmation. resetPassword sends the user code and password to
 * ResetPwdCallback, which reports back through the view. resetPassword does not validate by
 * itself, so validatePasswordReset has to be called first for the checks to apply.
 */
package com.lanviza.ForU.user;

import android.app.Activity;
import android.content.res.Resources;

import com.lanviza.ForU.R;
import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.user.pwd.ResetPwdReqBody;
import com.lanviza.ForU.core.validate.InputValidator;
import com.lanviza.ForU.ui.user.view.LoadingView;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.util.ValidationUtils;

public class PasswordResetter {
	private Resources resources;
	/**
	 * Package-visible because ResetPwdCallback reports through it.
	 */
	LoadingView view;

	public PasswordResetter(Activity activity, LoadingView view) {
		this.view = view;
		this.resources = activity.getResources();
	}

	/**
	 * 忘记密码
	 * 
	 * @param userCode
	 * @param password
	 */
	public void resetPassword(Integer userCode, String password) {
		// 发送请求
		ResetPwdReqBody reqBody = new ResetPwdReqBody();
		reqBody.setUserCode(userCode);
		reqBody.setPwd(password);
		// The password is sent exactly as given; nothing in this method checks it.
		RequestSender.getInstance().send(2003, reqBody,
				new ResetPwdCallback(this));
	}

	/**
	 * 校验忘记密码表单
	 * 
	 * @param newPwd
	 * @param pwdConfirm
	 * @return 是否验证成功信息
	 */
	public boolean validatePasswordReset(String newPwd, String pwdConfirm) {
		// Checks the new password (non-empty, at least 6 characters, not all digits) and then the
		// confirmation (non-empty and equal). The first failure shows a toast and returns false.
		// For example, "abc123" with the confirmation "abc124" passes every password check and
		// fails on the mismatch.
		boolean result = false;
		if (ValidationUtils.isEmpty(newPwd)) {
			MyToast.makeText(resources.getString(R.string.password_is_empty));
			return result;
		} else if (newPwd.length() < 6) {
			MyToast.makeText(resources
					.getString(R.string.input_password_too_short));
			return result;
		} else if (InputValidator.isDigits(newPwd)) {
			MyToast.makeText("对不起，密码不能为纯数字");
			return result;
		}
		if (ValidationUtils.isEmpty(pwdConfirm)) {
			MyToast.makeText(resources
					.getString(R.string.password_confirm_empty));
			return result;
		} else if (!newPwd.equals(pwdConfirm)) {
			MyToast.makeText(resources
					.getString(R.string.password_confirm_invalid));
			return result;
		}
		result = true;
		return result;
	}
}
