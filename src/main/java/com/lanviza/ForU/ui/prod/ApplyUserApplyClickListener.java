/*
 * Click handler for one applicant row that passes that applicant's user code and apply count to
 * the adapter's listener, and does nothing when no listener is set.
 */
package com.lanviza.ForU.ui.prod;

import android.view.View;

import com.lanviza.ForU.model.beans.prod.ApplyUserInfo;

class ApplyUserApplyClickListener implements View.OnClickListener {
	final ApplyUserAdapter adapter;
	private final ApplyUserInfo applyInfo;

	ApplyUserApplyClickListener(ApplyUserAdapter adapter, ApplyUserInfo applyInfo) {
		this.adapter = adapter;
		this.applyInfo = applyInfo;
	}

	@Override
	public void onClick(View v) {
		if (this.adapter.listener != null) {
			this.adapter.listener.onApply(applyInfo.getUserCode(), applyInfo.getApplyCnt());
		}
	}
}
