/*
 * Lets a signed-in user set a password: PasswordResetter checks two inputs and reports back
 * through onPwdReset or onPwdResetFailed. The "from" extra decides what follows success. When it
 * is "logout", the screen offers a skip button and then sends a logout request. Otherwise it
 * records that the user now has a password and closes. fromPage must be read before initViews
 * runs, since that method branches on it.
 */
package com.lanviza.ForU.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.core.validate.ChineseCharFilter;
import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.user.logout.LogoutReqBody;
import com.lanviza.ForU.user.PasswordResetter;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.user.view.LoadingView;
import com.lanviza.common.AppManager;

/**
 *	密码设置界面
 */
public class PwdSetActivity extends UIGeneralActivity implements LoadingView{
	Context context;

	private EditText pwdInput;
	
	private EditText confirmInput;
	
	private PasswordResetter pwdPresenter;
	
	String fromPage; // 调用本Activity的页面类型
	
	private void initViews() {
		confirmInput = (EditText) findViewById(R.id.confirmInput);
		// Both inputs get the same filters: ChineseCharFilter plus a 16-character cap, so longer
		// input is cut to 16 characters.
		confirmInput.setFilters(new InputFilter[]{new ChineseCharFilter(), new InputFilter.LengthFilter(16)});

		pwdInput = (EditText) findViewById(R.id.pwdInput);
		pwdInput.setFilters(new InputFilter[]{new ChineseCharFilter(), new InputFilter.LengthFilter(16)});
		
		Button skipSettingsButton = (Button) findViewById(R.id.skipSettings);
		
		PwdSetClickListener clickListener = new PwdSetClickListener(this);
		
		// The action text set in onCreate is overwritten here, so it reads "跳过" only on the logout
		// path.
		if("logout".equals(fromPage)) { // 是否让用户选择"跳过"
			skipSettingsButton.setVisibility(View.VISIBLE);
			setActionText("跳过");
		} else {
			skipSettingsButton.setVisibility(View.GONE);
			setActionText("完成");
		}
		
		actionText.setOnClickListener(clickListener); // 绑定 "完成/跳过" 按钮响应
		skipSettingsButton.setOnClickListener(clickListener); // 绑定 "跳过" 按钮响应
	}
	
	final void submitPassword() {
		String pwdStr = pwdInput.getText().toString();
		String confirmPwdStr = confirmInput.getText().toString();

		// Nothing is sent unless the presenter accepts the pair; the progress bar shown here is
		// hidden again in onPwdReset or onPwdResetFailed.
		if (pwdPresenter.validatePasswordReset(pwdStr, confirmPwdStr)) {
			dismissKeyboard(this);
			showProgressBar();
			pwdPresenter.resetPassword(
					getUserInfo().getUserCode(), pwdStr);
		}
	}

	final void requestLogout() {
		showProgressBar();
		LogoutReqBody req = new LogoutReqBody();
		req.setUserCode(iUserInfo.getUserCode());
		// 2005: 退出登录请求
		RequestSender.getInstance().sendRequest(2005, req,
				new PwdSetCallback(this));
	}

	@Override
	public void onPwdReset() { // 成功
		hideProgressBar();
		// On the logout path the progress bar is hidden and at once shown again by requestLogout,
		// and the local hasPwd flag is not changed.
		if("logout".equals(fromPage)) { // 密码完成设置之后, 直接发送退出登录请求
			requestLogout();
		}else { // 否则直接关闭当前页面
			Toast.makeText(PwdSetActivity.this, "设置密码成功", Toast.LENGTH_SHORT).show();
			iUserInfo.setHasPwd("1");
			UserHelper.updateUser(iUserInfo);
			finish();
		}
	}

	@Override
	public void onPwdResetFailed() { // 失败
		hideProgressBar();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppManager.getInstance().addActivity(this);
		
		addLayout(R.layout.pwd_set_layout);
		
		Intent intent = getIntent();
		fromPage = intent.getStringExtra("from");
		
		showTitle("设置密码");
		setActionText("完成");
		
		this.context = this;
		pwdPresenter = new PasswordResetter(this, this);
		initViews();
	}
}
