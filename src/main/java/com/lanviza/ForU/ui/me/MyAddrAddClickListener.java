/*
 * On a debounced click, opens MyAddrMgrActivity for a result with request code 0, so its outcome
 * comes back to MyAddrActivity's onActivityResult.
 */
package com.lanviza.ForU.ui.me;

import android.content.Intent;
import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;

class MyAddrAddClickListener extends DebouncedClickListener {

	final MyAddrActivity activity;

	MyAddrAddClickListener(MyAddrActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEffectClick(View view) {
		Intent intent = new Intent(activity.context, MyAddrMgrActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
