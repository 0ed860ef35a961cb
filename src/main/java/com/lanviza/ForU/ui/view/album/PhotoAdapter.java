/*
 * Backs a photo-picking grid in which each cell is a square thumbnail with a check icon and a mask
 * overlay that is visible only while the photo is checked. getView builds or reuses a cell, keeps
 * its child views in a Holder stored as the cell's tag, and binds the check state and image for
 * that position. refreshView later reads the same tag from an on-screen child, so it can update
 * one cell's check state without rebinding the whole grid. Taps on the check icon and on the cell
 * are passed by position to the listener, and are dropped while no listener is set.
 */
package com.lanviza.ForU.ui.view.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.ScreenUtil;

import java.util.List;

public class PhotoAdapter extends BaseAdapter{
	public interface OnPhotoEventListener{
		void onPhotoClicked(int position);
		
		void onPhotoChecked(int position);
	}
	
	/**
	 * Side length of every cell in pixels, fixed once in the constructor.
	 */
	private int imgSize;

	private LayoutInflater mInflater;

	private List<PhotoInfo> list;
	
	private GridView gridView;
	
	/**
	 * Stays null until setOnPhotoEventListener is called; the click handlers test for that.
	 */
	OnPhotoEventListener onEventListener;

	public PhotoAdapter(Context context, List<PhotoInfo> list, GridView gridview) {
		mInflater = LayoutInflater.from(context);
		this.list = list;
		this.gridView = gridview;
		
		int screenWidth = ScreenUtil.getInstance().getScreenWidth();
		int width = 12;// 图像之间的间距
		// Four columns share the width left after a 12-pixel gap, using integer division; for
		// example a 1080-pixel screen gives (1080 - 12) / 4 = 267.
		imgSize = (screenWidth - width) / 4;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = mInflater.inflate(R.layout.grid_select_album_item,
					parent, false);
			holder.picture = (ImageView) convertView
					.findViewById(R.id.item_grid_select_album_picture);
			holder.checked = (ImageView) convertView
					.findViewById(R.id.item_grid_select_album_checked);
			holder.mask = convertView
					.findViewById(R.id.item_grid_select_album_mask);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		PhotoInfo item = list.get(position);
		if (item != null) {
			if (item.isChecked()) {
				holder.checked.setImageResource(R.drawable.album_img_checked);
				holder.mask.setVisibility(View.VISIBLE);
			} else {
				holder.checked
						.setImageResource(R.drawable.album_img_uncheck);
				holder.mask.setVisibility(View.INVISIBLE);
			}
			// The placeholder goes in first, so a reused cell does not keep the previous item's
			// picture until loadImage sets the new one.
			holder.picture.setImageResource(R.drawable.photo_default);
			String filePath = item.getPath_absolute();

			PhotoLoader.getInstance().loadImage(filePath, holder.picture);
		}
		// The cast holds because the cell was inflated against its AbsListView parent, which gives
		// it AbsListView.LayoutParams; forcing width and height here keeps every cell square.
		AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) convertView.getLayoutParams();
        layoutParams.width = imgSize;  
        layoutParams.height = imgSize ;  
        convertView.setLayoutParams(layoutParams) ;
        
		// New listeners are attached on every bind so that they capture this position; a reused
		// cell would otherwise report the position it was first built for.
		holder.checked.setOnClickListener(new DebouncedClickListener() {
			
			@Override
			public void onEffectClick(View view) {
				if(onEventListener != null){
					onEventListener.onPhotoChecked(position);
				}
			}
		});
		
		convertView.setOnClickListener(new DebouncedClickListener() {
			
			@Override
			public void onEffectClick(View view) {
				if(onEventListener != null){
					onEventListener.onPhotoClicked(position);
				}
			}
		});
		
		return convertView;
	}

	/**
	 * 刷新选中状态
	 * 
	 * @param position
	 */
	public void refreshView(int position) {
		// Child views are indexed from the first visible row, so position 20 with row 16 at the
		// top is child 4. The position must be on screen, because getChildAt returns null for rows
		// that are not laid out.
		int first = gridView.getFirstVisiblePosition();
		Holder holder = (Holder) gridView.getChildAt(position - first)
				.getTag();

		PhotoInfo photo = list.get(position);
		if (photo.isChecked()) {
			holder.checked.setImageResource(R.drawable.album_img_checked);
			holder.mask.setVisibility(View.VISIBLE);
		} else {
			holder.checked.setImageResource(R.drawable.album_img_uncheck);
			holder.mask.setVisibility(View.INVISIBLE);
		}

	}

	class Holder {
		ImageView picture;
		ImageView checked;
		View mask;
	}
	
	/**
	 * Replaces only the reference; the grid shows the new list once notifyDataSetChanged is
	 * called.
	 */
	public void setData(List<PhotoInfo> list){
		this.list = list;
	}
	
	public void setOnPhotoEventListener(OnPhotoEventListener onEventListener){
		this.onEventListener = onEventListener;
	}
}
