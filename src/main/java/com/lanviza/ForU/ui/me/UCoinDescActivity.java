/*
 * Shows the user's U-coin balance and highlights the start of two labels whose text comes from the
 * layout. The count comes from getUserInfo and falls back to 0 when no user is set.
 */
package com.lanviza.ForU.ui.me;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.umeng.analytics.MobclickAgent;

public class UCoinDescActivity extends UIGeneralActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addLayout(R.layout.ucoin_desc_layout);
		showTitle("U币");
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
	}
	
	private void initViews() {
		TextView uCountView = (TextView) findViewById(R.id.ucoin_desc_ucount);
		TextView uLabel1 = (TextView) findViewById(R.id.ucoin_desc_label1);
		TextView uLabel2 = (TextView) findViewById(R.id.ucoin_desc_label2);
		
		UserInfo userInfo = this.getUserInfo();
		if (userInfo != null) {
			// Prefixing an empty string turns the count into text, so setText receives a string
			// rather than being read as a resource id.
			uCountView.setText("" + userInfo.getuCoinCnt());
		} else {
			uCountView.setText("" + 0);
		}
		// The colour is read once and shared by the spans of both labels.
		int theme_dark_color = getResources().getColor(R.color.theme_dark_color);
		
		CharSequence uLableStr1 = uLabel1.getText();
		Spannable light1 = new SpannableString(uLableStr1);
		// Bold and theme colour cover characters 0 to 5 of the layout text, so each label must be
		// at least five characters long or setSpan throws.
		light1.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		light1.setSpan(new ForegroundColorSpan(theme_dark_color), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		uLabel1.setText(light1);
		
		CharSequence uLableStr2 = uLabel2.getText();
		Spannable light2 = new SpannableString(uLableStr2);
		light2.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		light2.setSpan(new ForegroundColorSpan(theme_dark_color), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		uLabel2.setText(light2);
	}
}
