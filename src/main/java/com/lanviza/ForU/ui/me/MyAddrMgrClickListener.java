/*
 * Routes debounced clicks on the address editor by view id to back, delete, save, set default,
 * area choice or the district picker. Each branch delegates to the activity or its presenter.
 */
package com.lanviza.ForU.ui.me;

import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;

public class MyAddrMgrClickListener extends DebouncedClickListener {

	final MyAddrMgrActivity activity;

	public MyAddrMgrClickListener(MyAddrMgrActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEffectClick(View view) {
		switch (view.getId()) {
		// 返回按钮
		case R.id.ib_uigeneral_back:
			activity.onBackPressed();
			break;
		// 删除
		case R.id.maddr_mgr_delete_btn:
			// Delete applies only to an existing address; with no current address the click does
			// nothing.
			if (activity.currentAddr != null) {
				activity.showProgressBar();
				activity.presenter.deleteAddr(activity.currentAddr.getAddrId());
			}
			break;
		// 保存
		case R.id.maddr_mgr_save_addr_btn:
			// No current address means the form holds a new entry, so save creates it; otherwise
			// it updates the existing one.
			if (activity.currentAddr == null) {
				activity.createAddr();
			} else {
				activity.updateAddr();
			}
			break;
		// 设为默认
		case R.id.maddr_mgr_default_btn:
			activity.showProgressBar();
			activity.presenter.setDefaultAddr(activity.currentAddr.getAddrId(),
					activity.iUserInfo.getUserCode());
			break;
		// 选择地区
		case R.id.setting_two_layout:
			activity.chooseArea();
			break;
		// 地址选择器
		case R.id.address_district:
			// Hides the keyboard first, then opens the picker on the currently held province, city
			// and district.
			activity.dismissKeyboard(activity);
			activity.addrPicker.show(activity.province, activity.city,
					activity.district);
			break;
		}
	}
}
