/*
 * Back-button listener that finishes its UISlideActivity from onEffectClick, keeping a strong
 * reference to that activity while the listener lives.
 */
package com.lanviza.ForU.ui;

import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;

class UISlideBackListener extends DebouncedClickListener {
	final UISlideActivity activity;
	
	UISlideBackListener(UISlideActivity uiSlide) {
		super();
		this.activity = uiSlide;
	}

	@Override
	public void onEffectClick(View view) {
		activity.finish();
	}
}
