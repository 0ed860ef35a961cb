/*
 * Cancels the manager's running upload task whenever the progress dialog is cancelled, including
 * by dismissProgressDialog.
 */
package com.lanviza.ForU.core.upload;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {

	final UploadManager manager;

	DialogCancelListener(UploadManager manager) {
		this.manager = manager;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		manager.cancelUpload();
	}
}
