/*
 * Forwards each message to a DownloadNotifier held only weakly, dropping messages once that
 * notifier has been collected.
 */
package com.lanviza.ForU.core.update;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class DownloadHandler extends Handler {
	WeakReference<DownloadNotifier> notifierRef;

	public DownloadHandler(DownloadNotifier notifier) {
		notifierRef = new WeakReference<DownloadNotifier>(notifier);
	}

	@Override
	public void handleMessage(Message msg) {
		DownloadNotifier notifier = notifierRef.get();
		if (notifier != null) {
			notifier.handleDownloadMessage(msg);
		}
	}
}
