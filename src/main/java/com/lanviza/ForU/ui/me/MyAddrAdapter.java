/*
 * Turns a list of AddrInfo into address rows showing the receiver, the phone number and a full
 * address string. The district code is resolved through DistrictHelper into province, city and
 * district names, which are joined with the detail address following per-province naming rules. A
 * default address ("Y") gets a prefix, its own background and a visible mark. Rows are recycled
 * through a MyAddrViewHolder stored as the tag, and the activity replaces the list with setAddrs
 * and then notifyDataSetChanged.
 */
package com.lanviza.ForU.ui.me;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.util.DistrictHelper;
import com.lanviza.ForU.model.beans.user.addr.AddrInfo;
import com.lanviza.ForU.model.entity.DistEntity;
import com.lanviza.util.DensityUtil;
import com.lanviza.util.ValidationUtils;

import java.util.List;

public class MyAddrAdapter extends BaseAdapter {
	
	private Context context;
	/**
	 * 15dp converted to pixels for this context's density; it is not read anywhere in this class.
	 */
	private int marginPx;
	private List<AddrInfo> addrList;

	public MyAddrAdapter(Context context, List<AddrInfo> addrList) {
		this.context = context;
		this.addrList = addrList;
		this.marginPx = DensityUtil.dp2px(context, 15.0F);
	}
	
	public AddrInfo getAddr(int position) {
		// A null or empty list gives null, which MyAddrActivity's click handler checks for.
		if (addrList != null && addrList.size() > 0) {
			return addrList.get(position);
		}
		return null;
	}
	
	public void setAddrs(List<AddrInfo> addrs) {
		this.addrList = addrs;
	}

	@Override
	public int getCount() {
		if (addrList != null && addrList.size() > 0) {
			return addrList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return getAddr(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyAddrViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new MyAddrViewHolder(this);
			convertView = View.inflate(context, R.layout.layout_my_addr_item, null);
			viewHolder.container = convertView.findViewById(R.id.contnent);
			viewHolder.divider = convertView.findViewById(R.id.top_divider);
			viewHolder.defaultView = convertView.findViewById(R.id.default_mark);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.name_view);
			viewHolder.phoneView = (TextView) convertView.findViewById(R.id.phone_view);
			viewHolder.addrView = (TextView) convertView.findViewById(R.id.addr_view);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MyAddrViewHolder) convertView.getTag();
		}
		
		// Only the first row shows its top divider, and the else branch resets recycled rows.
		if (position == 0) {
			viewHolder.divider.setVisibility(View.VISIBLE);
		} else {
			viewHolder.divider.setVisibility(View.GONE);
		}
		
		AddrInfo addr = getAddr(position);
		if (addr != null) {
			// Stays empty for non-default addresses, so addrStr then starts with nothing.
			String defPrex = "";
			if ("Y".equals(addr.getIsDefault())) {
				defPrex = "【默认】";
				viewHolder.container.setBackgroundResource(R.color.n_my_addr_common_bg);
				viewHolder.defaultView.setVisibility(View.VISIBLE);
			} else {
				viewHolder.container.setBackgroundResource(R.color.n_my_addr_common_bg2);
				// INVISIBLE rather than GONE keeps the mark's space, so the row layout does not
				// shift between default and other rows.
				viewHolder.defaultView.setVisibility(View.INVISIBLE);
			}
			
			viewHolder.nameView.setText(addr.getReceiver());
			viewHolder.phoneView.setText(addr.getPhoneNumber());
			
			// Without a district code the address text is cleared, so a recycled row does not keep
			// an old address.
			if (!ValidationUtils.isEmpty(addr.getDistrictCode())) {
				DistEntity dist = DistrictHelper.getInstance().getDistrict(
						addr.getDistrictCode());
				// dist is used without a null check, so getDistrict must resolve every stored
				// district code.
				String province = dist.getProvName();
				String city = dist.getCityName();
				String district = dist.getDistName();
				
				String addrStr = defPrex;
				// municipalities omit the province, SARs and Taiwan keep it without the "省" suffix
				switch (province) {
				case "北京":
				case "上海":
				case "天津":
				case "重庆":
					// The province name is dropped; only city, district and detail are shown.
					addrStr += (city + district + addr.getDetailAddr());
					break;
				case "香港":
				case "澳门":
				case "台湾":
				case "内蒙古":
				case "广西":
				case "西藏":
				case "宁夏":
				case "新疆":
					// The province name is kept as it is, with no suffix added.
					addrStr += (province + city + district + addr.getDetailAddr());
					break;
				default:
					// Example: province P, city C, district D and detail X give P + "省" + C + D +
					// X, with the 【默认】 prefix in front for a default address.
					addrStr += (province + "省" + city + district + addr.getDetailAddr());
					break;
				}
				viewHolder.addrView.setText(addrStr);
			} else {
				viewHolder.addrView.setText("");
			}
		}
		return convertView;
	}

}
