/*
 * Reset-password screen opened after SMS verification. It reads the numeric "string_params" extra
 * into paramId, which stays -1 when the extra is empty. Two password fields share the same
 * 16-character, ChineseCharFilter rules. PasswordResetter reports through onPwdReset or
 * onPwdResetFailed; success opens a dialog whose PwdResetCallback handles the user's
 * acknowledgement, and failure shows a toast.
 */
package com.lanviza.ForU.ui.user;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.core.validate.ChineseCharFilter;
import com.lanviza.ForU.user.PasswordResetter;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.user.view.LoadingView;
import com.lanviza.ForU.ui.view.MyDialog;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 重置密码
 */
public class PwdResetActivity extends UIGeneralActivity implements LoadingView{
	
	EditText newPwdEdit = null;
	EditText confirmEdit = null;
	/**
	 * Defaults to -1 and is replaced only when the launch extra holds text.
	 */
	Integer paramId = -1;
	PasswordResetter presenter;
	
	private void initViews(){
		Bundle bundle = getIntent().getExtras();
		String idString = bundle.getString("string_params");
		if(!ValidationUtils.isEmpty(idString)){
			// Integer.valueOf throws NumberFormatException unless the extra is decimal integer
			// text.
			paramId = Integer.valueOf(idString);
		}
		newPwdEdit = (EditText) findViewById(R.id.new_password_edit);
		confirmEdit = (EditText) findViewById(R.id.confirm_password_edit);
		newPwdEdit.setFilters(new InputFilter[]{new ChineseCharFilter(), new InputFilter.LengthFilter(16)});
		confirmEdit.setFilters(new InputFilter[]{new ChineseCharFilter(), new InputFilter.LengthFilter(16)});
		PwdResetClickListener listener = new PwdResetClickListener(this);
		backButton.setOnClickListener(listener);
		actionText.setOnClickListener(listener);
	}
	
	@Override
	public void onBackPressed() {
		// Back closes the screen directly, without the base back handling.
		this.finish();
	}
	
	@Override
	public void onPwdReset() {
		// The progress bar is hidden first so it does not stay over the success dialog.
		hideProgressBar();
		PwdResetCallback callback = new PwdResetCallback(this);
		MyDialog.onCreate().showKnowDialog(this, "重置密码成功", callback);
	}

	@Override
	public void onPwdResetFailed() {
		hideProgressBar();
		MyToast.makeText("密码重置失败");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addLayout(R.layout.user_pwdreset_activity);
		showTitle("重置密码");
		setActionText("完成");
		presenter = new PasswordResetter(this, this);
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
		showKeyboard();
	}

	@Override
	protected void onStop() {
		super.onStop();
		ImageDisplayer.getInstance().clearCache();
		// Open dialogs are cancelled when the screen stops, so the success dialog does not outlive
		// it.
		MyDialog.onCreate().cancelAllDialogs();
	}

}
