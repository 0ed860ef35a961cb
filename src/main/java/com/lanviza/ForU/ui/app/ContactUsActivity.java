/*
 * Shows contact details and lets the user copy them. A long press on either QQ group number, the
 * phone or the email copies that view's text to the clipboard. The copy-all view is handled by
 * ContactUsClickListener, and pause and resume are reported to Umeng analytics.
 */
package com.lanviza.ForU.ui.app;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.view.MyToast;
import com.umeng.analytics.MobclickAgent;

/**
 * 联系我们
 */
public class ContactUsActivity extends UIGeneralActivity implements View.OnLongClickListener {

	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addLayout(R.layout.ui_app_contact_us);
		showTitle("联系我们");
		setBackgroundColorRes(R.color.about_us_bg);
		context = this;
		
		findViewById(R.id.qq_group_number1).setOnLongClickListener(this);
		findViewById(R.id.qq_group_number2).setOnLongClickListener(this);
		findViewById(R.id.contact_us_phone).setOnLongClickListener(this);
		findViewById(R.id.contact_us_email).setOnLongClickListener(this);
		
		findViewById(R.id.contact_us_copy_all).setOnClickListener(new ContactUsClickListener(this));
	}

	/**
	 * 长点事件
	 */
	@Override
	public boolean onLongClick(View v) {
		// The cast requires every view registered in onCreate to be a TextView.
		TextView textView = (TextView) v;
		ClipboardManager cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		cbm.setText(textView.getText());
		MyToast.makeText("已复制到剪贴板");
		// Returning true consumes the long press so no ordinary click fires after it.
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		/*** 友盟统计 ***/
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		/*** 友盟统计 ***/
		MobclickAgent.onResume(this);
	}

}
