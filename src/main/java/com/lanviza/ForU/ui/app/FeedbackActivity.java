/*
 * Collects free-text feedback. initViews shows the logged-in user's name and avatar, or a default
 * icon, and caps input at 200 characters through an emoji filter. It also wires back and the
 * action text to a debounced listener. Each edit updates the n/200 counter and enables the action
 * only when text exists. submitFeedback builds a FeedbackReqBody and sends request 1005 with a
 * FeedbackCallback, while finishDelayed and swipe-back hide the keyboard and run FeedbackBackTask
 * after 500 ms.
 */
package com.lanviza.ForU.ui.app;

import android.os.Build;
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
import com.lanviza.ForU.core.util.AppUtils;
import com.lanviza.ForU.core.validate.EmojiInputFilter;
import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.app.feedback.FeedbackReqBody;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.widget.RoundImageView;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 意见反馈
 */
public class FeedbackActivity extends UIGeneralActivity implements TextWatcher, RetryCallback {

	private EditText contentEdit;
	private TextView wordCount;

	
	
	/**
	 * 初始化所有的控件
	 */
	private void initViews() {
		RoundImageView userIcon = (RoundImageView) findViewById(R.id.feedback_head_icon);
		contentEdit = (EditText) findViewById(R.id.feedback_content);
		wordCount = (TextView) findViewById(R.id.feedback_word_count);
		TextView userName = (TextView) findViewById(R.id.feedback_user_name);
		
		
		if (isLogin()) {
			userName.setText(iUserInfo.getNickName());
			ImageDisplayer.getInstance().displayImage(userIcon, iUserInfo.getUserIcon(), 4);
			
		} else {
			userIcon.setImageResource(R.drawable.base_head_default_male);
		}
		
		backButton.setOnClickListener(clickListener);
		actionText.setOnClickListener(clickListener);
		// Filters apply in array order: EmojiInputFilter first, then LengthFilter truncates
		// anything past 200 characters.
		contentEdit.setFilters(new InputFilter[] {
				new EmojiInputFilter(), new InputFilter.LengthFilter(200)
		});
		contentEdit.addTextChangedListener(this);
		// The action starts disabled, and only afterTextChanged enables it once text exists.
		actionText.setEnabled(false);
		
	}
	
	
	
	/**
	 * 点击事件监听
	 */
	private final DebouncedClickListener clickListener = new FeedbackClickListener(this);
	
	
	
	/**
	 * 提交意见反馈
	 */
	final void submitFeedback() {
		// The trimmed text is both checked and sent, so surrounding spaces never go into the
		// request.
		String content = contentEdit.getText().toString().trim();
		if (!ValidationUtils.isEmpty(content)) {
			dismissKeyboard(this);
			
			showProgressBar();
			FeedbackReqBody body = new FeedbackReqBody();
			body.setClientVersion(AppUtils.getVersionName());
			body.setContent(content);
			body.setOsType("1");
			body.setOsVersion(android.os.Build.VERSION.RELEASE);
			// Feedback without login is still sent; the user code is added only when logged in.
			if (isLogin()) {
				body.setUserCode(iUserInfo.getUserCode());
			}
			
			RequestSender.getInstance().sendRequest(1005, body, new FeedbackCallback(this));
		} else {
			MyToast.makeText("您还未输入反馈内容");
		}
	}
	
	/**
	 * 隐藏键盘，延迟0.5秒后关闭页面
	 */
	final void finishDelayed() {
		dismissKeyboard(this);
		// new Handler() binds to the calling thread's Looper, so this must be called on the UI
		// thread or another Looper thread.
		new Handler().postDelayed(new FeedbackBackTask(this), 500);
	}
	
	
	

	/*-------------------------回调事件--------------------------------*/

	@Override
	public void onSwipeBack() {
		// A swipe-back takes the same keyboard-hiding, delayed close path as the action.
		finishDelayed();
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
				actionText.setEnabled(true);
			} else {
				wordCount.setText("0/200");
				actionText.setEnabled(false);
			}
		} else {
			// A null Editable is treated the same as empty text.
			wordCount.setText("0/200");
			actionText.setEnabled(false);
		}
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
		addLayout(R.layout.ui_app_feedback);
		showTitle("意见反馈");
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
