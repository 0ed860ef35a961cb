/*
 * List adapter over the activity's address list, sharing the same list object, so the activity's
 * edits appear after notifyDataSetChanged. Each row shows the phone, receiver, and the province,
 * city and district names followed by the detail address. Its radio is checked when isDefault is
 * "Y". getCount and getAddress treat an empty list as no rows, and getItemId is just the position.
 */
package com.lanviza.ForU.ui.prod;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.util.DistrictHelper;
import com.lanviza.ForU.model.beans.user.addr.AddrInfo;
import com.lanviza.ForU.model.entity.DistEntity;
import com.lanviza.util.ValidationUtils;

import java.util.List;

/**
 * Filename: SubmitTradeAdapter.java <br>
 * @Description: 订单地址填充器<br>
 */
public class SubmitTradeAdapter extends BaseAdapter {

	/** (缓存的)布局扩充器 */
	private LayoutInflater inflater;

	/** 地址列表 */
	private List<AddrInfo> addresses;

	/**
	 * 订单地址填充器构造方法
	 * @param addresses 地址列表
	 * @param mContext 当前上下文
	 */
	public SubmitTradeAdapter(
			List<AddrInfo> addresses,
			Context mContext) {
		this.addresses = addresses;
		this.inflater = LayoutInflater.from(mContext);
	}

	/**
	 * Returns null when the list is empty. Otherwise position must be within the list.
	 */
	public AddrInfo getAddress(int position) {
		if (!ValidationUtils.isEmpty(this.addresses)) {
			return this.addresses.get(position);
		}
		return null;
	}

	@Override
	public int getCount() {
		if (!ValidationUtils.isEmpty(this.addresses)) {
			return this.addresses.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return this.getAddress(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressViewHolder holder;
		// A new row inflates the layout and stores its holder as the view's tag. A recycled row
		// reads the holder back, so lookups happen once per view.
		if (convertView == null) {
			holder = new AddressViewHolder(this);
			convertView = inflater.inflate(R.layout.activity_address_item, parent, false);
			holder.defaultRadio = (RadioButton) convertView.findViewById(R.id.default_radio_btn);
			holder.phoneText = (TextView) convertView.findViewById(R.id.user_phone);
			holder.nameText = (TextView) convertView.findViewById(R.id.user_name);
			holder.addressText = (TextView) convertView.findViewById(R.id.user_address);
			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}
		AddrInfo addrInfo = this.getAddress(position);
		holder.phoneText.setText(addrInfo.getPhoneNumber());
		holder.nameText.setText(addrInfo.getReceiver());
		DistEntity dist = DistrictHelper.getInstance().getDistrict(addrInfo.getDistrictCode());
		String district = dist.getProvName() + dist.getCityName() + dist.getDistName() + addrInfo.getDetailAddr();
		holder.addressText.setText(district);
		// The check is set both ways because a recycled row keeps the previous address's radio
		// state.
		if ("Y".equals(addrInfo.getIsDefault())) {
			holder.defaultRadio.setChecked(true);
		} else {
			holder.defaultRadio.setChecked(false);
		}
		// The radio is made non-clickable so taps reach the list's item click, where the selection
		// is changed.
		holder.defaultRadio.setClickable(false);
		return convertView;
	}

}
