/*
 * Deletes the activity's current address when the text passed to onText equals the stored tag,
 * showing the progress bar first.
 */
package com.lanviza.ForU.ui.me;

import com.lanviza.ForU.core.callback.TextCallback;

class AddrDeleteCallback implements TextCallback {
	final MyAddrMgrActivity activity;
	final String tag;

	AddrDeleteCallback(MyAddrMgrActivity activity, String tag) {
		this.activity = activity;
		this.tag = tag;
	}

	@Override
	public void onText(String text) {
		if (tag.equals(text)) {
			activity.showProgressBar();
			activity.presenter.deleteAddr(activity.currentAddr.getAddrId());
		}
	}
};
