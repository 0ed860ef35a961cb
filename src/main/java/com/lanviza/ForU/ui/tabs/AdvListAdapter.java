/*
 * Feeds an effectively endless carousel of advertisement pictures to an adapter view. The reported
 * count is Integer.MAX_VALUE, and every position wraps onto the real list by modulo, so the list
 * must be non-empty. Each bound picture gets a click listener for its advertisement, and an
 * optional position indicator is told the real index on each bind.
 */
package com.lanviza.ForU.ui.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.model.beans.app.adv.AdvInfo;
import com.lanviza.ForU.ui.view.banner.PositionView;

import java.util.List;

/**
 * 广告列表适配器。
 */
public class AdvListAdapter extends BaseAdapter {

	private List<AdvInfo> advList;
	private int realCount;
	private LayoutInflater inflater;
	AdvClickCallback clickCallback;
	private PositionView positionView;

	public AdvListAdapter(Context context, List<AdvInfo> list,
			PositionView positionView, AdvClickCallback clickCb) {
		this.advList = list;
		// The size is captured once here. The indicator uses this cached count, while getAdvInfo
		// uses the list's live size.
		realCount = advList.size();
		inflater = LayoutInflater.from(context);
		clickCallback = clickCb;
		this.positionView = positionView;
	}

	public AdvInfo getAdvInfo(int position) {
		// Wraps any position onto the list; for example, position 7 with 3 ads gives index 1.
		int pos = position % advList.size();
		return advList.get(pos);
	}

	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return getAdvInfo(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.item_adv_pic, parent, false);
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.MATCH_PARENT);
			convertView.setLayoutParams(params);
		}

		ImageView contentImage = (ImageView) convertView
				.findViewById(R.id.advImg);
		AdvInfo adv = getAdvInfo(position);
		if (adv != null) {
			String imgPath = adv.getPicPath();
			contentImage.setOnClickListener(new AdvClickListener(this, adv));
			ImageDisplayer.getInstance().displayImage(contentImage, imgPath, 1);
		}
		contentImage.setScaleType(ImageView.ScaleType.FIT_XY);

		if (positionView != null) {
			// Reports the wrapped index; for example, position 10 with 4 real ads reports index 2
			// of 4.
			positionView.setPosition(realCount, position % realCount);
		}

		return convertView;
	}

}
