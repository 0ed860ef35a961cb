/*
 * Plain holder for one address row's default radio button, phone, name and address views, plus the
 * owning adapter.
 */
package com.lanviza.ForU.ui.prod;

import android.widget.RadioButton;
import android.widget.TextView;

class AddressViewHolder {
	final SubmitTradeAdapter adapter;

	/** 默认选项RadioButton资源 */
	RadioButton defaultRadio;

	/** 收货人手机号资源 */
	TextView phoneText;

	/** 收货人姓名资源 */
	TextView nameText;

	/** 收货地址资源 */
	TextView addressText;

	AddressViewHolder(SubmitTradeAdapter adapter) {
		this.adapter = adapter;
	}

}
