/*
 * Delivers SMS SDK messages to RegisterPresenter on the thread whose looper the handler was
 * created on. It holds the presenter weakly so the handler does not keep it alive, and messages
 * arriving after collection are dropped.
 */
package com.lanviza.ForU.user;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class SmsHandler extends Handler {

	WeakReference<RegisterPresenter> presenterRef;

	public SmsHandler(RegisterPresenter presenter) {
		this.presenterRef = new WeakReference<RegisterPresenter> (presenter);
	}

	@Override
	public void handleMessage(Message msg) {
		RegisterPresenter presenter = presenterRef.get();
		if (presenter != null) {
			presenter.handleSmsEvent(msg);
		}
	}

}
