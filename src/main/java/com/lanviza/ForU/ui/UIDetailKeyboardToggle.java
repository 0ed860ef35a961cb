/*
 * Runnable that UIDetailActivity.showKeyboard posts with a delay; when run, it asks
 * InputMethodManager to flip the soft keyboard between shown and hidden.
 */
package com.lanviza.ForU.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class UIDetailKeyboardToggle implements Runnable {
	final UIDetailActivity activity;
	
	UIDetailKeyboardToggle(UIDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		InputMethodManager imm=(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Shows with flags 0 when hidden; when shown, HIDE_NOT_ALWAYS hides it unless it was shown
		// with SHOW_FORCED.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
