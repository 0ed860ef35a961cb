/*
 * Change-password screen with old, new and confirm fields, each limited to 16 characters and
 * filtered by ChineseCharFilter. PwdModifyClickListener handles the back and action buttons.
 * PasswordChanger, given this activity as both context and view, reports back through hideLoading,
 * onFinish and showMessage. showMessage ignores its text and shows the progress bar.
 */
package com.lanviza.ForU.ui.user;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.core.validate.ChineseCharFilter;
import com.lanviza.ForU.user.PasswordChanger;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.user.view.CodeView;
import com.umeng.analytics.MobclickAgent;

/**
 * 修改密码
 */
public class PwdModifyActivity extends UIGeneralActivity implements CodeView{
	
	EditText oldPwdEdit = null;
	EditText newPwdEdit = null;
	EditText confirmEdit = null;
	PasswordChanger presenter;
	
	private void initViews(){
		oldPwdEdit = (EditText) findViewById(R.id.old_password_edit);
		newPwdEdit = (EditText) findViewById(R.id.new_password_edit);
		confirmEdit = (EditText) findViewById(R.id.confirm_password_edit);
		// Each field gets its own filter array: ChineseCharFilter first, then the 16-character
		// length cap.
		oldPwdEdit.setFilters(new InputFilter[]{new ChineseCharFilter(), new InputFilter.LengthFilter(16)});
		newPwdEdit.setFilters(new InputFilter[]{new ChineseCharFilter(), new InputFilter.LengthFilter(16)});
		confirmEdit.setFilters(new InputFilter[]{new ChineseCharFilter(), new InputFilter.LengthFilter(16)});
		PwdModifyClickListener listener = new PwdModifyClickListener(this);
		backButton.setOnClickListener(listener);
		actionText.setOnClickListener(listener);
	}
	
	@Override
	public void onBackPressed() {
		// Leaving by back always ends with onFinish, which closes the screen.
		super.onBackPressed();
		onFinish();
	}

	@Override
	public void hideLoading() {
		hideProgressBar();
	}

	@Override
	public void onFinish() {
		 finish();
	}
	
	@Override
	public void showMessage(String msg){
		showProgressBar();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addLayout(R.layout.user_pwdmodify_activity);
		showTitle("修改密码");
		setActionText("完成");
		// The presenter is built before initViews, so it already exists when the click listener is
		// attached.
		presenter = new PasswordChanger(this, this);
		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// The keyboard is raised each time the screen resumes, not only on first show.
		showKeyboard();
	}

	@Override
	protected void onStop() {
		super.onStop();
		ImageDisplayer.getInstance().clearCache();
	}

}
