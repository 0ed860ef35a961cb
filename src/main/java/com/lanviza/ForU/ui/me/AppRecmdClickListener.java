/*
 * On a debounced click, opens the recommended app's URL. If the adapter has a presenter, it then
 * reports the download with the app id and the adapter's user info, or null when no user is set.
 */
package com.lanviza.ForU.ui.me;

import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.model.beans.app.appRecmd.AppRecmdInfo;

class AppRecmdClickListener extends DebouncedClickListener {

	final AppRecmdAdapter adapter;
	final AppRecmdInfo info;

	AppRecmdClickListener(AppRecmdAdapter adapter, AppRecmdInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onEffectClick(View view) {
		// 跳转
		Navigator.openUrl(adapter.context, info.getAppUrl());

		// 记录推广量
		if (adapter.presenter != null) {
			if (adapter.userInfo != null) {
				adapter.presenter.downloadApp(info.getAppId(), adapter.userInfo);
			} else {
				adapter.presenter.downloadApp(info.getAppId(), null);
			}
		}
	}
}
