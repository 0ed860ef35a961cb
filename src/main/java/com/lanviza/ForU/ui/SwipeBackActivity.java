/*
 * Base activity that, in onCreate, inflates a SwipeBackLayout and attaches it to itself, then lets
 * subclasses configure it through setSwipeListener. Leaving through back plays slide_out_right for
 * the closing screen and no animation for the next.
 */
package com.lanviza.ForU.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.lanviza.ForU.R;
import com.lanviza.ForU.base.BaseActivity;
import com.lanviza.ForU.core.callback.RetryCallback;
import com.lanviza.ForU.widget.SwipeBackLayout;

public class SwipeBackActivity extends BaseActivity {

	protected SwipeBackLayout swipeLayout;

	/**
	 * swipeLayout is set only in onCreate, so calling this earlier throws NullPointerException.
	 */
	protected void setSwipeListener(boolean canBack, RetryCallback retryListener) {
		this.swipeLayout.setOnSwipeBackListener(canBack, retryListener);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Must follow the finish done by super.onBackPressed; 0 means no enter animation for the
		// screen shown next.
		overridePendingTransition(0, R.anim.slide_out_right);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Inflated with a null parent, so layout params on the XML root are dropped.
		this.swipeLayout = (SwipeBackLayout) LayoutInflater.from(this).inflate(R.layout.layout_swipeback, null);

		this.swipeLayout.attachToActivity(this);
	}
}
