/*
 * Debounced click handler for both guide buttons. When the guide was opened with params "start",
 * it opens TabHostActivity before finishing; otherwise it only finishes and returns to the caller.
 */
package com.lanviza.ForU.base;

import android.content.Intent;
import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.ui.tabs.TabHostActivity;

class GuideClickListener extends DebouncedClickListener {
	final AppGuideActivity activity;

	GuideClickListener(AppGuideActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onEffectClick(View view) {
		// Clicks from views other than these two buttons are ignored.
		switch (view.getId()) {
			case R.id.guide_btn_later:
			case R.id.guide_btn_continue:
				if ("start".equals(activity.params)) {
					activity.startActivity(new Intent(activity, TabHostActivity.class));
					activity.finish();
				}else {
					activity.finish();
				}
				break;
		}
	}
}
