package com.lanviza.ForU.user;

import android.os.Message;

import cn.smssdk.EventHandler;

class SmsEventHandler extends EventHandler {

	final RegisterPresenter presenter;

	SmsEventHandler(RegisterPresenter presenter) {
		this.presenter = presenter;
	}

	// SDK callbacks arrive off the main thread; hand them to the presenter's handler.
	@Override
	public void afterEvent(int event, int result, Object data) {
		Message msg = new Message();
		msg.arg1 = event;
		msg.arg2 = result;
		msg.obj = data;

		presenter.handler.sendMessage(msg);
	}

}
