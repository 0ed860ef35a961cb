/*
 * Collects a report against a wish. initViews reads the wishInfo and wishType extras and shows the
 * current user or a default avatar. It also limits input to 200 emoji-filtered characters and
 * routes back and action taps to a ReportClickListener. When no user is set, submitReport opens
 * UserLoginActivity; otherwise it sends request 1007 with a ReportReqBody and a
 * ReportSubmitCallback. Text edits update the n/200 counter and toggle rightButton, and
 * finishDelayed and swipe-back run ReportBackRunnable after 500 ms.
 */
package com.lanviza.ForU.ui.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.callback.RetryCallback;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.core.validate.EmojiInputFilter;
import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.app.report.ReportReqBody;
import com.lanviza.ForU.model.beans.wish.WishInfo;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.user.UserLoginActivity;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.widget.RoundImageView;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 举报
 */
public class ReportActivity extends UIGeneralActivity implements TextWatcher, RetryCallback {

	private WishInfo wishInfo;
	private String wishType;

	private EditText contentEdit;
	private TextView wordCount;

	
	
	
	/**
	 * 初始化所有的控件
	 */
	private void initViews() {
		// Either extra may be absent; wishInfo is dereferenced only in submitReport, which needs
		// it non-null.
		wishInfo = (WishInfo) getIntent().getSerializableExtra("wishInfo");
		wishType = getIntent().getStringExtra("wishType");
		
		RoundImageView userIcon = (RoundImageView) findViewById(R.id.feedback_head_icon);
		TextView userName = (TextView) findViewById(R.id.feedback_user_name);
		contentEdit = (EditText) findViewById(R.id.report_content);
		wordCount = (TextView) findViewById(R.id.feedback_word_count);
		
		if (isLogin()) {
			userName.setText(iUserInfo.getNickName());
			ImageDisplayer.getInstance().displayImage(userIcon, iUserInfo.getUserIcon(), 4);
			
		} else {
			userName.setText("");
			userIcon.setImageResource(R.drawable.base_head_default_male);
		}
		
		backButton.setOnClickListener(clickListener);
		actionText.setOnClickListener(clickListener);
		contentEdit.setFilters(new InputFilter[] {
				new EmojiInputFilter(), new InputFilter.LengthFilter(200)
		});
		contentEdit.addTextChangedListener(this);
		// rightButton starts disabled, and afterTextChanged enables it once text exists.
		rightButton.setEnabled(false);
		
	}
	
	
	
	/**
	 * 点击事件监听
	 */
	private final DebouncedClickListener clickListener = new ReportClickListener(this);
	
	
	
	/**
	 * 提交举报
	 */
	final void submitReport() {
		// The login check comes before validation, so a logged-out user is sent to the login
		// screen even with text typed, and nothing is submitted.
		if (iUserInfo == null) {
			// 跳转到登录
			startActivity(new Intent(this, UserLoginActivity.class));
			return;
		}
		
		String content = contentEdit.getText().toString().trim();
		// Trimmed text decides emptiness, but setContent below takes the text as typed, so "  spam
		// " passes and is sent with its spaces.
		if (!ValidationUtils.isEmpty(content)) {
			dismissKeyboard(this);

			showProgressBar();
			ReportReqBody body = new ReportReqBody();
			body.setUserCode(iUserInfo.getUserCode());
			// The reported user's code and the message id both come from wishInfo, and wishType is
			// sent as the module id.
			body.setReportCode(wishInfo.getUserCode());
			body.setMsgId(wishInfo.getWishId());
			body.setModuleId(wishType);
			body.setContent(contentEdit.getText().toString());
			RequestSender.getInstance().sendRequest(1007, body, new ReportSubmitCallback(this));
		} else {
			MyToast.makeText("请输入举报内容");
		}
	}
	
	/**
	 * 隐藏键盘，延迟0.5秒后关闭页面
	 */
	final void finishDelayed() {
		dismissKeyboard(this);
		// new Handler() binds to the calling thread's Looper, so this must be called on a Looper
		// thread such as the UI thread.
		new Handler().postDelayed(new ReportBackRunnable(this), 500);
	}
	
	
	


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		
		if (s != null) {
			String content = s.toString();
			if (!ValidationUtils.isEmpty(content)) {
				// The count uses the untrimmed length, so "ab " shows 3/200, and the LengthFilter
				// keeps it at 200 or less.
				wordCount.setText( content.length() + "/200");
				rightButton.setEnabled(true);
			} else {
				wordCount.setText("0/200");
				rightButton.setEnabled(false);
			}
		} else {
			// A null Editable is treated the same as empty text.
			wordCount.setText("0/200");
			rightButton.setEnabled(false);
		}
	}

	@Override
	public void onSwipeBack() {
		// A swipe-back hides the keyboard and closes after the same 500 ms delay.
		finishDelayed();
	}
	
	
	 
	
	

	/*-------------------------Activity的生命周期方法--------------------------------*/

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addLayout(R.layout.ui_app_report);
		showTitle("举报");
		setActionText("确定");
		setSwipeListener(false, this);
		
		initViews();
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

	@Override
	protected void onStop() {
		super.onStop();
		ImageDisplayer.getInstance().clearCache();
	}

}
