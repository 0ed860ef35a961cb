/*
 * Shows tracking entries as a timeline of layout_logistics_item rows, with the first entry drawn
 * as the current step. It reads the list it was given directly, so the caller appends to that same
 * list and calls notifyDataSetChanged, as LogisticInfoActivity does. Rows are recycled through a
 * LogisticViewHolder kept in the view tag.
 */
package com.lanviza.ForU.ui.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.model.beans.app.logistics.LogisticInfo;

import java.util.List;

public class LogisticAdapter extends BaseAdapter {
	
	private Context context;
	private List<LogisticInfo> logisticList;
	
	public LogisticAdapter(Context context, List<LogisticInfo> logisticList) {
		this.context = context;
		this.logisticList = logisticList;
	}

	@Override
	public int getCount() {
		// There is no null check here, so the list must be non-null from construction on.
		return logisticList.size();
	}

	@Override
	public Object getItem(int position) {
		// Item lookup through the adapter always returns null; getView reads the list directly
		// instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LogisticViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_logistics_item, null);
			viewHolder = new LogisticViewHolder();
			
			viewHolder.divider = convertView.findViewById(R.id.logistic_top_line);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
			viewHolder.contextView = (TextView) convertView.findViewById(R.id.context_view);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.time_view);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (LogisticViewHolder) convertView.getTag();
		}
		
		LogisticInfo logistic = logisticList.get(position);
		
		// Row 0 hides its upper line and later rows show it. INVISIBLE keeps the line's space, so
		// every row keeps the same layout.
		if (position == 0) {
			viewHolder.divider.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.divider.setVisibility(View.VISIBLE);
		}
		
		// The first entry is sky blue with a selected icon, and the rest are orange and
		// unselected. Both branches set every value because recycled views still carry the
		// previous row's state.
		if (position == 0) {
			viewHolder.contextView.setTextColor(context.getResources().getColor(R.color.skyblue));
			viewHolder.timeView.setTextColor(context.getResources().getColor(R.color.skyblue));
			viewHolder.icon.setSelected(true);
		} else {
			viewHolder.contextView.setTextColor(context.getResources().getColor(R.color.orange));
			viewHolder.timeView.setTextColor(context.getResources().getColor(R.color.orange));
			viewHolder.icon.setSelected(false);
		}
		
		viewHolder.contextView.setText(logistic.getContext());
		viewHolder.timeView.setText(logistic.getTime());
		return convertView;
	}

}
