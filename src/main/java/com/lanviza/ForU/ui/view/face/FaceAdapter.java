package com.lanviza.ForU.ui.view.face;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * Shows one page of emoji; a cell with id 0 stays blank.
 */
public class FaceAdapter extends BaseAdapter {
	private final Context context;
	private final List<FaceEmoji> list;

	public FaceAdapter(Context context, List<FaceEmoji> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView view = (ImageView) convertView;
		if (view == null) {
			int size = (int) (40 * context.getResources().getDisplayMetrics().density);
			view = new ImageView(context);
			view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
			view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			view.setPadding(size / 8, size / 8, size / 8, size / 8);
		}
		int id = list.get(position).getId();
		if (id != 0) {
			view.setImageResource(id);
		} else {
			view.setImageDrawable(null);
		}
		return view;
	}
}
