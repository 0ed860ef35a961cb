/*
 * Back-button listener that finishes the UIGeneralActivity it was built with when onEffectClick
 * runs; it holds that activity for its own lifetime.
 */
package com.lanviza.ForU.ui;

import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;

class UIGeneralBackListener extends DebouncedClickListener {
	final UIGeneralActivity activity;
	
	UIGeneralBackListener(UIGeneralActivity uiGeneral) {
		super();
		this.activity = uiGeneral;
	}

	@Override
	public void onEffectClick(View view) {
		activity.finish();
	}
}
