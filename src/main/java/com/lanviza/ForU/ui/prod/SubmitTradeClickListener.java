package com.lanviza.ForU.ui.prod;

import android.view.View;

import com.lanviza.ForU.R;
import com.umeng.analytics.MobclickAgent;

class SubmitTradeClickListener implements View.OnClickListener {

	final SubmitTradeActivity activity;

	SubmitTradeClickListener(SubmitTradeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Both steps are in units of minApplyCnt. Decrement stops at the minimum, and
			// increment runs only while below the need count and stops at it.
			case R.id.number_dec:{
				MobclickAgent.onEvent(this.activity.hostActivity, "djddydbcsan -dcs");
				if (this.activity.ticketCnt > this.activity.minApplyCnt) {
					this.activity.ticketCnt -= this.activity.minApplyCnt;
					this.activity.updateTicketCount(this.activity.ticketCnt);
				}
				break;
			}
			case R.id.number_inc:{
				MobclickAgent.onEvent(this.activity.hostActivity, "djddydbcsan+dcs");
				if (this.activity.ticketCnt < this.activity.prodInfo.getNeedCnt()) {
					this.activity.ticketCnt = Math.min(this.activity.ticketCnt + this.activity.minApplyCnt,
							this.activity.prodInfo.getNeedCnt());
					this.activity.updateTicketCount(this.activity.ticketCnt);
				}
				break;
			}
		}
	}

}
