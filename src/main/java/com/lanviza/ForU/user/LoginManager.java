/*
 * Supports phone and password login for a ProfileView. validateLogin checks the form and shows a
 * toast for the first problem it finds. loginByPhone then sends the request and
 * LoginByPhoneCallback handles the reply. checkThirdBind sends a third-party bind check to
 * CheckThirdBindCallback. showBindDialog offers a way to settings through
 * SettingsRedirectListener. Each callback receives this manager and reaches the context and view
 * through its package fields.
 */
package com.lanviza.ForU.user;

import android.content.Context;
import android.content.res.Resources;

import com.lanviza.ForU.R;
import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.user.login.CheckThirdBindReqBody;
import com.lanviza.ForU.model.beans.user.login.LoginByPhoneReqBody;
import com.lanviza.ForU.core.validate.InputValidator;
import com.lanviza.ForU.ui.user.view.ProfileView;
import com.lanviza.ForU.ui.view.MyDialog;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.util.ValidationUtils;

/**
 * 登录管理<br>
 * 账号、密码登录
 */
public class LoginManager {

	Context context;
	ProfileView view;
	/**
	 * Taken from the context once in the constructor and used for every dialog and toast string.
	 */
	private Resources resources;

	public LoginManager(Context context, ProfileView view) {
		this.context = context;
		this.view = view;
		resources = this.context.getResources();
	}

	public void showBindDialog() {
		String cancel = resources.getString(R.string.cancel);
		String go = resources.getString(R.string.go_settings);
		SettingsRedirectListener listener = new SettingsRedirectListener(this, go);

		// The listener gets the same go-to-settings label that is shown on the confirm button.
		MyDialog.onCreate().showDialog(this.context, resources.getString(R.string.third_bind_hint), cancel, go, listener);
	}

	public void showNetworkError() {
		MyToast.makeText("网络异常，请检查网络连接");
	}

	/**
	 * 检查第三方用户绑定情况
	 * 
	 * @param reqBody
	 */
	public void checkThirdBind(CheckThirdBindReqBody reqBody) {
		RequestSender.getInstance().send(2006, reqBody, new CheckThirdBindCallback(this));
	}

	/**
	 * 手机号码登录<br>
	 * 
	 * @param phoneNumber
	 * @param password
	 * @param pushKey
	 */
	public void loginByPhone(String phoneNumber, String password, String pushKey) {
		// 发送请求
		LoginByPhoneReqBody reqBody = new LoginByPhoneReqBody();
		reqBody.setPhoneNumber(phoneNumber);
		reqBody.setPwd(password);
		// The push key is set only when it is non-empty; otherwise the body's field is left
		// untouched.
		if (!ValidationUtils.isEmpty(pushKey)) {
			reqBody.setPushKey(pushKey);
		}
		RequestSender.getInstance().send(2002, reqBody, new LoginByPhoneCallback(this));

	}

    /**
     * Checks run in order: empty phone, phone format, empty password, then password length. The
     * first check that fails shows its toast and returns false. For example, a valid phone with
     * the password "abc12" (5 characters) fails only the length check.
     */
    public boolean validateLogin(String phone, String password) {
        boolean result = false;
        if (ValidationUtils.isEmpty(phone)) {
            MyToast.makeText(resources.getString(R.string.phone_is_empty));
            return result;
        } else if (phone.length() == 11 && !InputValidator.isMobileNumber(phone)) {
            MyToast.makeText(resources.getString(R.string.phone_invalid));
            return result;
        } else if(ValidationUtils.isEmpty(password)){
            MyToast.makeText(resources.getString(R.string.password_is_empty));
            return result;
        } else if (password.length() < 6) {
                MyToast.makeText(resources.getString(R.string.input_password_too_short));
                return result;

        }

        result = true;
        return result;
    }


}
