/*
 * Connectivity receiver for the start screen: when mobile or Wi-Fi reports connected, it dismisses
 * the no-network dialog and calls requestVersionCheck, whose requestSent flag keeps the request to
 * a single send.
 */
package com.lanviza.ForU.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanviza.ForU.ui.view.MyDialog;

class NetworkReceiver extends BroadcastReceiver {
	final AppStartActivity activity;

	NetworkReceiver(AppStartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Uses the activity's system service rather than the passed context. Both network types
		// are checked, because either one may be the connected one.
		ConnectivityManager cm = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// 设备可能不支持某种网络类型，此时返回null
		if ((mobNetInfo != null && mobNetInfo.isConnected())
				|| (wifiNetInfo != null && wifiNetInfo.isConnected())) {
			MyDialog.onCreate().cancelNetDialog();// 取消对话框
			activity.requestVersionCheck();
		}
	}
}
