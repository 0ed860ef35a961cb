/*
 * General screen base built like the detail one on activity_uigeneral: onCreate finds the title,
 * back and right buttons, action text, root and content container, and back finishes the activity.
 * Subclasses then call addLayout, showTitle, setActionText, setRightIcon, setTitleIconRight or
 * setBackgroundColorRes, which all need onCreate to have run. Keyboard control goes two ways:
 * showKeyboard posts a delayed toggle, while dismissKeyboard hides it only when KeyboardHelper
 * reports it open. onDestroy recycles the root view tree and requests a GC.
 */
package com.lanviza.ForU.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.util.ViewRecycler;
import com.lanviza.util.KeyboardHelper;

@SuppressWarnings("deprecation")
public class UIGeneralActivity extends SwipeBackActivity {

	protected ImageButton backButton;
	protected ImageButton rightButton;

	protected TextView titleView;
	/**
	 * Public so code outside the class can change the action text directly; it is made visible
	 * only through setActionText.
	 */
	public TextView actionText;

	private View rootView;
	private LinearLayout contentContainer;
	/**
	 * Created on the first showKeyboard call and bound to the calling thread's Looper.
	 */
	private Handler handler;

	/**
	 * Appends the inflated view to the content container; a null parent drops the XML root's
	 * layout params.
	 */
	protected  void addLayout(int resId) {
		LayoutInflater factory = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = factory.inflate(resId, null);
		this.contentContainer.addView(v);
	}
	
	/**
	 * Checks first, so calling it with the keyboard already closed does nothing; it works on any
	 * given activity, not only this one.
	 */
	public void dismissKeyboard(final Activity activity) {
		if (KeyboardHelper.isKeyboardShown(activity)) {
			KeyboardHelper.hideKeyboard(activity);
		}
	}

	public void hideSoftInput(final Activity activity) {
		dismissKeyboard(activity);
	}

	protected void showTitle(String tilte) {
		this.titleView.setText(tilte);
	}

	/**
	 * colorRes must be a color resource id, or getColor throws Resources.NotFoundException. Both
	 * root and container get the color so neither shows a different background around the content.
	 */
	protected void setBackgroundColorRes(int colorRes) {
		int color = getResources().getColor(colorRes);
		rootView.setBackgroundColor(color);
		contentContainer.setBackgroundColor(color);
	}

	/**
	 * Shows the view even for an empty string, leaving a blank but visible action.
	 */
	protected void setActionText(String actionText) {
		this.actionText.setText(actionText);
		this.actionText.setVisibility(View.VISIBLE);
	}

	/**
	 * Each call posts a new toggle 100 ms later; two calls in a row open and then close the
	 * keyboard.
	 */
	protected void showKeyboard() {
		if (handler == null) {
			handler = new Handler();
		}
		handler.postDelayed(new UIGeneralKeyboardToggle(this), 100);
	}
	
	/**
	 * -1 means no icon: the button is left as the layout defines it.
	 */
	protected void setRightIcon(int resid) {
		if (resid != -1) {
			this.rightButton.setImageResource(resid);
			this.rightButton.setVisibility(View.VISIBLE);
			this.rightButton.setPadding(0, 0, 0, 0);
		}
	}
	
	/**
	 * righrId is a drawable resource placed right of the title; 0 removes it, and the left, top
	 * and bottom drawables are cleared on every call.
	 */
	public void setTitleIconRight(int righrId){
		titleView.setCompoundDrawablesWithIntrinsicBounds(0,0,righrId,0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_uigeneral);

		this.rootView = findViewById(R.id.rl_uigeneral_root);

		this.backButton = (ImageButton) findViewById(R.id.ib_uigeneral_back);
		this.rightButton = (ImageButton) findViewById(R.id.ib_uigeneral_right);

		this.titleView = (TextView) findViewById(R.id.tv_base_title);

		this.actionText = (TextView) findViewById(R.id.tv_uigeneral_action);

		this.contentContainer = (LinearLayout) findViewById(R.id.ll_uigeneral_content);

		this.backButton.setOnClickListener(new UIGeneralBackListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy so the recycled views are no longer in use by the lifecycle.
		ViewRecycler.recycle(rootView);
		System.gc();
	}

}
