/*
 * Debounced click handler that, on an accepted click, calls the held activity's onBackPressed, so
 * the view acts as a Back button.
 */
package com.lanviza.ForU.ui.me;

import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;

class BackPressClickListener extends DebouncedClickListener {

	final AppRecmdActivity activity;
	
	BackPressClickListener(AppRecmdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onEffectClick(View v) {
		activity.onBackPressed();
	}

}
