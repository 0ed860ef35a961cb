/*
 * Handles the leave-order dialog. Only the OK button's text finishes SubmitTradeActivity, and any
 * other text, such as cancel, keeps it open.
 */
package com.lanviza.ForU.ui.prod;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.TextCallback;

class SubmitDialogCallback implements TextCallback {

	final SubmitTradeActivity activity;

	SubmitDialogCallback(SubmitTradeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onText(String text) {
		if (text.equals(this.activity.getString(R.string.btn_ok))) {
			this.activity.finish();
		}
	}
}
