/*
 * Finishes MyScoreActivity on a debounced click.
 */
package com.lanviza.ForU.ui.me;

import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;

class MyScoreBackListener extends DebouncedClickListener {

	final MyScoreActivity activity;

	MyScoreBackListener(MyScoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEffectClick(View view) {
		activity.finish();
	}
}
