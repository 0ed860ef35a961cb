/*
 * Turns the recommended-app list into layout_app_recmd_item rows, filling in a name, description
 * and logo and wiring an install button for each item. Rows are recycled through an
 * AppRecmdViewHolder stored as the view tag. The owning activity swaps in its list with setRecmds
 * and then calls notifyDataSetChanged. Each install button gets an AppRecmdClickListener bound to
 * this adapter and to that row's AppRecmdInfo; presenter and userInfo are stored in
 * package-visible fields but not read here.
 */
package com.lanviza.ForU.ui.me;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.presenter.AppRecmdPresenter;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.model.beans.app.appRecmd.AppRecmdInfo;
import com.lanviza.ForU.model.beans.user.UserInfo;

import java.util.List;

public class AppRecmdAdapter extends BaseAdapter {
	
	private List<AppRecmdInfo> recmdList;
	Context context;
	AppRecmdPresenter presenter;
	UserInfo userInfo;

	public AppRecmdAdapter(Context context, List<AppRecmdInfo> recmdList, AppRecmdPresenter presenter, UserInfo userInfo) {
		this.context = context;
		this.recmdList = recmdList;
		this.presenter = presenter;
		this.userInfo = userInfo;
	}
	
	/**
	 * Returns null for a null or empty list instead of throwing; with a non-empty list, an
	 * out-of-range index still throws.
	 */
	public AppRecmdInfo getRecmd(int index) {
		if (recmdList != null && recmdList.size() > 0) {
			return recmdList.get(index);
		}
		return null;
	}
	
	public void setRecmds(List<AppRecmdInfo> recmds) {
		this.recmdList = recmds;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the adapter can be attached before any data arrives.
		if (recmdList != null && recmdList.size() > 0) {
			return recmdList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return getRecmd(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is only the position, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppRecmdViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new AppRecmdViewHolder(this);
			convertView = View.inflate(context, R.layout.layout_app_recmd_item, null);
			
			// The holder's convertView field holds the top divider view, not the row itself.
			viewHolder.convertView = convertView.findViewById(R.id.top_divider);
			viewHolder.button = (Button) convertView.findViewById(R.id.install_button);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.app_icon);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.app_name);
			viewHolder.descView = (TextView) convertView.findViewById(R.id.app_desc);
			convertView.setTag(viewHolder);
			
		} else {
			viewHolder = (AppRecmdViewHolder) convertView.getTag();
		}
		
		// Only the first row shows the top divider. The else branch resets it because a recycled
		// view may have been row 0 before.
		if (position == 0) {
			viewHolder.convertView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.convertView.setVisibility(View.GONE);
		}
		
		AppRecmdInfo recmd = getRecmd(position);
		if (recmd != null) {
			viewHolder.nameView.setText(recmd.getAppName());
			viewHolder.descView.setText(recmd.getAppDesc());
			
			String appIcon = recmd.getAppLogo();
			// A missing logo falls back to the bundled icon, so a recycled row does not keep the
			// previous app's image.
			if (appIcon != null) {
				ImageDisplayer.getInstance().displayImage(viewHolder.icon, appIcon, 2);
			} else {
				viewHolder.icon.setImageResource(R.drawable.icon);
			}
			
			// A new listener is attached on every bind, tying the button to this row's current
			// item and replacing the one from the view's earlier use.
			viewHolder.button.setOnClickListener(new AppRecmdClickListener(this, recmd));
		}
		return convertView;
	}
}
