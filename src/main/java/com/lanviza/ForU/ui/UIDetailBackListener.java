/*
 * Back-button listener that finishes its UIDetailActivity in onEffectClick; it keeps a strong
 * reference to the activity for as long as it lives.
 */
package com.lanviza.ForU.ui;

import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;

class UIDetailBackListener extends DebouncedClickListener {
	final UIDetailActivity activity;
	
	UIDetailBackListener(UIDetailActivity uiDetail) {
		super();
		this.activity = uiDetail;
	}

	@Override
	public void onEffectClick(View view) {
		activity.finish();
	}
}
