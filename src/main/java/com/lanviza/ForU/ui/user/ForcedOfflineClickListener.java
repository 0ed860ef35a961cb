/*
 * Closes the forced-offline dialog on any click this listener receives, without checking which
 * view was clicked.
 */
package com.lanviza.ForU.ui.user;

import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;

class ForcedOfflineClickListener extends DebouncedClickListener {
	final ForcedOfflineDialog dialog;

	ForcedOfflineClickListener(ForcedOfflineDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onEffectClick(View v) {
		dialog.finish();
	}
}
