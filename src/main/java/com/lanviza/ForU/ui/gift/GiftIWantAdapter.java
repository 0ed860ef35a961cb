/*
 * Supplies list rows for a user's saved addresses, each showing receiver, phone, a full address
 * and a radio that marks the default entry. getView reuses rows through a holder kept in the view
 * tag. It builds the address line from district names looked up by district code through
 * DistrictHelper, followed by the street detail.
 */
package com.lanviza.ForU.ui.gift;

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

public class GiftIWantAdapter extends BaseAdapter
{
	
	 private LayoutInflater inflater;
	 private List<AddrInfo> addrList;
	
	
	 public GiftIWantAdapter(List<AddrInfo> addrInfos, Context context){
		 this.addrList = addrInfos;
		 this.inflater = LayoutInflater.from(context);
	}
	 
	 /**
	  * Returns null instead of reading the list when the list is null or empty; otherwise the
	  * position goes straight to List.get.
	  */
	 public AddrInfo getAddrInfo(int position){
		 AddrInfo result = null;
		 if(!ValidationUtils.isEmpty(addrList)){
			 result = addrList.get(position);
		 }
		 return result;
	 }
	 
	@Override
	public int getCount() {
		int result = 0;
		if(!ValidationUtils.isEmpty(addrList)){
			result = addrList.size();
		}
		return result;
	}

	@Override
	public Object getItem(int position) {
		return getAddrInfo(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftIWantViewHolder holder;
		if(convertView==null){
			holder = new GiftIWantViewHolder(this);
			// Inflating against the parent with attachToRoot false gives the row the parent's
			// layout params while leaving the ListView to attach the row itself.
			convertView = inflater.inflate(R.layout.item_address_default,parent,false);
			holder.defaultRadio = (RadioButton) convertView.findViewById(R.id.address_default_radio);
			holder.titleView = (TextView) convertView.findViewById(R.id.address_default_title);
			holder.phoneView = (TextView) convertView.findViewById(R.id.address_default_phone);
			holder.addressView = (TextView) convertView.findViewById(R.id.address_default_address);
			convertView.setTag(holder);
		}else{
			holder = (GiftIWantViewHolder) convertView.getTag();
		}
		
		AddrInfo info = getAddrInfo(position);
		holder.titleView.setText(info.getReceiver());
		holder.phoneView.setText(info.getPhoneNumber());
		
		DistEntity dist = DistrictHelper.getInstance().getDistrict(info.getDistrictCode());
		
		// Province, city and district names are joined with no separator, then the detail address
		// is appended.
		holder.addressView.setText(dist.getProvName() + dist.getCityName() + dist.getDistName() + info.getDetailAddr());
		// Only the exact string "Y" marks the default. Null or any other value unchecks the radio,
		// which also clears the checked state a recycled row may still carry.
		if("Y".equals(info.getIsDefault())){
			holder.defaultRadio.setChecked(true);
		}else{
			holder.defaultRadio.setChecked(false);
		}
		// Not clickable, so a tap cannot toggle the radio and its state follows the data alone.
		holder.defaultRadio.setClickable(false);
		return convertView;
	}

}
