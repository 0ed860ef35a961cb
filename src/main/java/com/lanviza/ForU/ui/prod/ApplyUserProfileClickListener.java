/*
 * Click handler for one applicant row that opens PersonalHomeActivity from the adapter's context,
 * passing the applicant's user code under the "int_params" extra.
 */
package com.lanviza.ForU.ui.prod;

import android.content.Intent;
import android.view.View;

import com.lanviza.ForU.model.beans.prod.ApplyUserInfo;
import com.lanviza.ForU.ui.user.PersonalHomeActivity;

class ApplyUserProfileClickListener implements View.OnClickListener {
	private final ApplyUserAdapter adapter;
	final ApplyUserInfo userInfo;

	ApplyUserProfileClickListener(ApplyUserAdapter adapter, ApplyUserInfo userInfo) {
		this.adapter = adapter;
		this.userInfo = userInfo;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.adapter.context, PersonalHomeActivity.class);
		intent.putExtra("int_params", userInfo.getUserCode());
		this.adapter.context.startActivity(intent);
	}
}
