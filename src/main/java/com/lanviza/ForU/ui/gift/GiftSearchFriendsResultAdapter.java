/*
 * Supplies rows for a list of users found by search: nickname, avatar through ImageDisplayer, and
 * a location line built from province and city names. setDataList only swaps the backing list, so
 * the caller must call notifyDataSetChanged afterwards. Rows are reused through a holder kept in
 * the view tag.
 */
package com.lanviza.ForU.ui.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.widget.RoundImageView;
import com.lanviza.util.ValidationUtils;

import java.util.List;

public class GiftSearchFriendsResultAdapter extends BaseAdapter
{

	private LayoutInflater inflater;
	private List<UserInfo> dataList;

	public GiftSearchFriendsResultAdapter(Context context,
			List<UserInfo> userInfos)
	{
		this.dataList = userInfos;
		inflater = LayoutInflater.from(context);
	}

	public void setDataList(List<UserInfo> dataList)
	{
		this.dataList = dataList;
	}

	@Override
	public int getCount()
	{
		return dataList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		FriendItemHolder holder;

		if (convertView == null)
		{
			holder = new FriendItemHolder();
			convertView = inflater.inflate(R.layout.item_searchfriends, parent, false);
			holder.itemView = convertView.findViewById(R.id.search_friends_top_weight);
			holder.avatarView = (RoundImageView) convertView.findViewById(R.id.searchfrieds_avatar);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.searchfrieds_username);
			holder.nameView = (TextView) convertView.findViewById(R.id.searchfrieds_address);
			convertView.setTag(holder);
		}
		else
		{
			holder = (FriendItemHolder) convertView.getTag();
		}

		// The top part of the row is visible only on the first row. It is set both ways because a
		// recycled view may have been the first row before.
		if (position == 0)
		{
			holder.itemView.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.itemView.setVisibility(View.GONE);
		}

		UserInfo userInfo = dataList.get(position);
		holder.subtitleView.setText(userInfo.getNickName());
		ImageDisplayer.getInstance().displayImage(holder.avatarView, userInfo.getUserIcon(), 4);
		// If either name is empty the location line is blanked, so a recycled row never keeps an
		// old location.
		if (ValidationUtils.isEmpty(userInfo.getProvName()) || ValidationUtils.isEmpty(userInfo.getCityName()))
		{
			holder.nameView.setText("");
		}
		else
		{
		    // 大陆,港澳台
			switch (userInfo.getProvName())
			{
    			// The first group shows the city only. The second group shows the province, two
    			// spaces, then the city. Any other province gets "省" appended; for example, "广东"
    			// and "广州" give "广东省  广州".
    			case "北京":
    			case "天津":
    			case "上海":
    			case "重庆":
    				holder.nameView.setText(userInfo.getCityName());
    				break;
    			case "香港":
    			case "澳门":
    			case "台湾":
    			case "内蒙古":
    			case "广西":
    			case "西藏":
    			case "宁夏":
    			case "新疆":
    				holder.nameView.setText(userInfo.getProvName()+"  " + userInfo.getCityName());
				    break;
                default:
                	holder.nameView.setText(userInfo.getProvName()+"省"+"  " + userInfo.getCityName());
			}
		}
		return convertView;
	}


}
