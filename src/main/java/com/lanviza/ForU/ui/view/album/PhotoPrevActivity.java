/*
 * Shows the photos from the "prevInfo" extra in a swipeable pager and lets the user check or
 * uncheck the current page, up to maxSelect photos. hasSelect starts from the caller's count and
 * is changed only in onItemChecked, which also updates the "n/max" label and the check icon. The
 * finish button and the back key both return the absolute paths of the checked photos through
 * setResult, under the flags "complete" and "update". Each page change refreshes the "page/total"
 * label and the check icon.
 */
package com.lanviza.ForU.ui.view.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.base.BaseActivity;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.widget.xGallery.adapter.XPagerAdapter;
import com.lanviza.ForU.widget.xGallery.view.XViewPager;
import com.lanviza.util.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoPrevActivity extends BaseActivity implements OnPageChangeListener{

	private TextView positionTxt;
	private TextView countTxt;
	private List<PhotoInfo> mData;
	private ImageView checkedImg;
	private String zoomPath;
	private Context mContext;
	/**
	 * Current page number counted from 1, as shown in the position label.
	 */
	private int change;
	/**
	 * Total number of pages, set in preview.
	 */
	private int length;
	int hasSelect = 0;
	private int maxSelect = 0;
	
	XViewPager mGallery;
	
	/**
	 * One listener serves the back button, the finish button and the check icon, and tells them
	 * apart by view id.
	 */
	private final DebouncedClickListener mOnClickListener = new DebouncedClickListener() {

		@Override
		public void onEffectClick(View view) {
			switch (view.getId()) {
			
			case R.id.index:// 返回
				onBackPressed();
				break;
			//完成
			case R.id.photo_preview_finish:
				if (hasSelect > 0) {
					ArrayList<String> selectList = getSelectedList();
					// The counter starts from the caller's value and is not rebuilt from mData, so
					// the real list of checked paths is checked again here before a result is
					// returned.
					if (!ValidationUtils.isEmpty(selectList)) {
						String[] result = AlbumUtil.toArray(selectList);
						onFinish("complete", result);
					} else {
						onFinish("cancel", null);
					}
				} else {
					MyToast.makeText("请选择图片！");
				}
				break;
			case R.id.item_grid_select_album_checked:// 选择图片
				onItemChecked(mGallery.getCurrentItem());
				break;

			default:
				break;
			}
		}
	};
	
	/**
	 * Collects the paths of the checked photos in list order.
	 */
	final ArrayList<String> getSelectedList() {
		ArrayList<String> list = new ArrayList<String>();
		for (PhotoInfo photo : mData) {
			if (photo.isChecked()) {
				list.add(photo.getPath_absolute());
			}
		}
		return list;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_prev_activity);
		mContext = this;
		initView();
	}

	private void initView() {
		ImageButton backImg = (ImageButton) findViewById(R.id.index);
		positionTxt = (TextView) findViewById(R.id.photo_preview_position);
		Button completeBtn = (Button) findViewById(R.id.photo_preview_finish);
		countTxt = (TextView) findViewById(R.id.photo_preview_choose_count);
		mGallery = (XViewPager) findViewById(R.id.photo_prev_viewpager);
		checkedImg = (ImageView) findViewById(R.id.item_grid_select_album_checked);
		
		mGallery.setVerticalFadingEdgeEnabled(false);
		mGallery.setHorizontalFadingEdgeEnabled(false);
		mGallery.setOnPageChangeListener(this);
		
		backImg.setOnClickListener(mOnClickListener);
		checkedImg.setOnClickListener(mOnClickListener);
		completeBtn.setOnClickListener(mOnClickListener);
		
		Intent intent = getIntent();
		PreviewInfo prevInfo = (PreviewInfo) intent.getSerializableExtra("prevInfo");
		int defIndex = prevInfo.getDefIndex();
		hasSelect = prevInfo.getHasSelect();
		maxSelect = prevInfo.getMaxSelect();
		mData = prevInfo.getPhotoList();
		zoomPath = prevInfo.getZoomPath();

		List<String> list = new ArrayList<String>();
		for (PhotoInfo info : mData) {
			list.add(info.getPath_absolute());
		}

		preview(list, defIndex);
	}
	
	/**
	 * "complete" and "update" both return RESULT_OK and carry the flag, so the caller can tell the
	 * finish button from the back key. "cancel" returns RESULT_CANCELED, and any other flag sets
	 * no result before the activity finishes.
	 */
	final void onFinish(String flag, String[] result) {
		switch (flag) {
		case "complete":
		case "update":
			Intent intent = new Intent();
			intent.putExtra("flag", flag);
			intent.putExtra("result", result);
			setResult(Activity.RESULT_OK, intent);
			break;
		case "cancel":
			setResult(Activity.RESULT_CANCELED, null);
			break;
		}
		
		finish();
		System.gc();
	}
	
	final void onItemChecked(int position) {
		PhotoInfo photo = mData.get(position);
		// Unchecking requires a positive counter, so the count never drops below zero. With
		// maxSelect 3 and three photos checked, tapping an unchecked photo only shows the toast,
		// and tapping a checked one brings the count to 2.
		if (photo.isChecked() && hasSelect > 0) {// 已被选中
			photo.setChecked(false);
			hasSelect--;
		} else {
			if (hasSelect < maxSelect) {
				photo.setChecked(true);
				hasSelect++;
			} else {
				MyToast.makeText("最多选择" + maxSelect + "张图片！");
			}
		}

		// The label reads, for example, "2/9" and is hidden when nothing is checked.
		if (hasSelect > 0) {
			countTxt.setVisibility(View.VISIBLE);
			countTxt.setText(hasSelect + "/" + maxSelect);
		} else {
			countTxt.setVisibility(View.GONE);
		}
		setCheckedStatus();
	}

	/**
	 * 设置勾选状态
	 */
	private void setCheckedStatus() {
		// The icon always follows the page on screen, not the page that was last toggled.
		int chooseIndex = mGallery.getCurrentItem();
		if (mData.get(chooseIndex).isChecked()) {
			checkedImg.setImageResource(R.drawable.album_img_checked);
		} else {
			checkedImg.setImageResource(R.drawable.photo_preview_uncheck);
		}
	}

	@Override
	public void onBackPressed() {
		// Leaving by the back key still returns the current selection as "update", so checks made
		// here are kept; with nothing checked it cancels.
		ArrayList<String> selectList = getSelectedList();
		if (!ValidationUtils.isEmpty(selectList)) {
			String[] result = AlbumUtil.toArray(selectList);
			onFinish("update", result);
		} else {
			onFinish("cancel", null);
		}
	}
	
	public void preview(List<String> list, int currentItem) {
		mGallery.setAdapter(new XPagerAdapter(mContext, "preview", list));
		length = list.size();
		// Clamps the start page; for example, index 10 with 5 photos opens page 4, labelled "5/5",
		// and a negative index opens page 0.
		if (currentItem >= list.size()) {
			mGallery.setCurrentItem(list.size() - 1);
		} else if (currentItem < 0) {
			mGallery.setCurrentItem(0);
		} else {
			mGallery.setCurrentItem(currentItem);
		}
		change = mGallery.getCurrentItem() + 1;
		positionTxt.setText(change + "/" + length);
		
		setCheckedStatus();
	}
	
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	
	@Override
	public void onPageSelected(int position) {
		change = position + 1;
		positionTxt.setText(change + "/" + length);
		setCheckedStatus();
	}
}
