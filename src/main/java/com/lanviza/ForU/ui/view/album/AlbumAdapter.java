/*
 * Binds a list of AlbumInfo to album rows, one row per album, showing its name, a photo count and
 * a cover image. Row views are recycled through a Holder kept as the view's tag, so findViewById
 * runs only when a row is first inflated. The three colours are resolved once in the constructor.
 * A selected album gets a main-red background with white text, and the others get white with dark
 * text. setData swaps the backing list but leaves notifying the view to the caller.
 */
package com.lanviza.ForU.ui.view.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.ForU.R;

import java.util.List;

public class AlbumAdapter extends BaseAdapter {

	private List<AlbumInfo> list;
	private LayoutInflater mInflater;
	private int white;
	private int yahei;
	private int mainRed;


	public AlbumAdapter(Context context, List<AlbumInfo> list) {

		super();
		mInflater = LayoutInflater.from(context);
		this.list = list;
		
		// Colours are looked up once here rather than on every getView call.
		white = context.getResources().getColor(R.color.white);
		yahei = context.getResources().getColor(R.color.text_black);
		mainRed = context.getResources().getColor(R.color.main_red);
		
		
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public AlbumInfo getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they change whenever setData replaces the list.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Holder holder;
		// A null convertView means no recycled row is available, so a new one is inflated and its
		// child views are cached in a Holder.
		if (convertView == null) {
			holder = new Holder();
			convertView = mInflater.inflate(R.layout.item_album, parent, false);
			holder.pic = (ImageView) convertView.findViewById(R.id.album_pic);
			holder.name = (TextView) convertView
					.findViewById(R.id.album_name);
			holder.size = (TextView) convertView.findViewById(R.id.album_size);
			holder.item = convertView.findViewById(R.id.list_album_item);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		AlbumInfo ai = list.get(position);
		if (ai != null) {
			holder.name.setText(ai.getName_album());
			// The count is the album's photo total plus a suffix, e.g. a list of 12 photos shows
			// "12张"; a null list shows "0张".
			holder.size.setText(ai.getList() != null ? ai.getList().size()
					+ "张" : "0张");
			// Both branches set all three colours, because a recycled row may still carry the
			// scheme of the album it showed before.
			if (ai.isSelected()){
				holder.item.setBackgroundColor(mainRed);
				holder.name.setTextColor(white);
				holder.size.setTextColor(white);
			} else {
				holder.item.setBackgroundColor(white);
				holder.name.setTextColor(yahei);
				holder.size.setTextColor(yahei);
			}
			// Resets the picture before loadImage, so a recycled row is not left with the image
			// set for its previous album at this point.
			holder.pic.setImageResource(R.drawable.abc_list_selector_holo_light);

			String path_absolute = ai.getPath_absolute();
			PhotoLoader.getInstance().loadImage(path_absolute, holder.pic);
		}

		return convertView;
	}

	/**
	 * Does not notify the view; toggleAlbumList follows it with notifyDataSetChanged.
	 */
	public void setData(List<AlbumInfo> list) {
		this.list = list;
	}
	
	
	class Holder {
		ImageView pic;
		TextView name;
		TextView size;

		View item;
	}
	
	
}
