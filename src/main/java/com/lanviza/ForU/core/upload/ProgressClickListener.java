/*
 * On a debounced tap of the dialog's cancel icon, posts the failure message, which closes the
 * dialog and reports onFailure, then cancels the running upload task.
 */
package com.lanviza.ForU.core.upload;

import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;

class ProgressClickListener extends DebouncedClickListener {

	final UploadManager manager;

	ProgressClickListener(UploadManager manager) {
		this.manager = manager;
	}

	@Override
	public void onEffectClick(View v) {
		manager.handler.sendEmptyMessage(1);
		manager.cancelUpload();
	}
}
