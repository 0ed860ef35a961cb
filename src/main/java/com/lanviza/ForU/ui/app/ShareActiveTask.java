/*
 * Starts a share through the Share singleton in the activity's context while the detail screen is
 * visible. Only content and iconPath are handed to shareActive, with null as its last argument.
 */
package com.lanviza.ForU.ui.app;

import com.lanviza.ForU.core.share.Share;

class ShareActiveTask implements Runnable {

	final JsBridge bridge;
	final String title, content, iconPath;

	ShareActiveTask(JsBridge bridge, String title, String content, String iconPath) {
		this.bridge = bridge;
		this.title = title;
		this.content = content;
		this.iconPath = iconPath;
	}

	@Override
	public void run() {
		if (AdvDetailActivity.isVisible)
			Share.getInstance().shareActive(bridge.activity.context, content, iconPath, null);
	}
}
