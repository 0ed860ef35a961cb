/*
 * Handles the top back button, the address management button and submit through
 * DebouncedClickListener's onEffectClick.
 */
package com.lanviza.ForU.ui.prod;

import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.ui.me.MyAddrMgrActivity;
import com.umeng.analytics.MobclickAgent;

class SubmitTradeEffectListener extends DebouncedClickListener {

	final SubmitTradeActivity activity;

	SubmitTradeEffectListener(SubmitTradeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onEffectClick(View v) {
		switch (v.getId()) {
			case R.id.ib_uigeneral_back: {
				this.activity.onBackPressed();
				break;
			}
			case R.id.ib_uigeneral_right: {
				MobclickAgent.onEvent(this.activity.hostActivity, "djddytjshdiandcs");
				Navigator.launch(this.activity.hostActivity, MyAddrMgrActivity.class);
				break;
			}
			case R.id.submit:{
				// Disabled before submitOrder to block repeat taps. The early returns in
				// submitOrder, showErrorMessage or onResume enable it again.
				this.activity.submitButton.setEnabled(false);
				MobclickAgent.onEvent(this.activity.hostActivity, "djddytjandcs");
				this.activity.submitOrder();
				break;
			}
		}
	}
}
