/*
 * A full-screen popup that pages through a list of images, keeps a "current/total" counter up to
 * date, and offers a save bar whose button writes a bitmap as a JPEG into the camera directory.
 * preview() and show() each build a fresh XPagerAdapter, clamp the start index, fill the counter
 * and open the popup if it is not already open. Only show() registers for loaded-bitmap callbacks,
 * so only that mode fills saveBmp and raises the save bar through onSaveBitmap. The showSave flag
 * is shared by the touch, long-press and image-click handlers and decides whether a tap on an
 * image dismisses the popup.
 */
package com.lanviza.ForU.widget.xGallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.BitmapSaveCallback;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.AppUtils;
import com.lanviza.ForU.widget.xGallery.adapter.XPagerAdapter;
import com.lanviza.ForU.widget.xGallery.adapter.XPagerAdapter.OnClickBitmapListener;
import com.lanviza.ForU.widget.xGallery.view.XViewPager;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.util.DateUtils;
import com.lanviza.util.ValidationUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class XGalleryView extends PopupWindow implements View.OnTouchListener,AdapterView.OnItemLongClickListener,BitmapSaveCallback,
		OnClickBitmapListener{
	
	private XViewPager mGallery;
	private XPagerAdapter mAdapter;
	private View saveView;
	
	private Animation out;
	private Animation in;
	
	/**
	 * Bitmap most recently passed to onSaveBitmap; it stays null until then, and while null the
	 * save button only reports failure.
	 */
	Bitmap saveBmp;
	/**
	 * True while the save bar is visible; onCLickBitmap reads it so a tap on an image does not
	 * close the popup while the bar is up.
	 */
	private boolean showSave=false;
	private Context mContext;
	
	TextView imageNum;
	/**
	 * length is the page count and change the 1-based page shown in the counter, e.g. page index 2
	 * of 5 paths shows "3/5".
	 */
	int length;
	int change;

	@SuppressWarnings("deprecation")
	public XGalleryView(Context ctx) {
		super(ctx);
		mContext=ctx;
		in = AnimationUtils.loadAnimation(mContext, R.anim.push_in);
		out = AnimationUtils.loadAnimation(mContext, R.anim.push_out);
		View view = View.inflate(ctx, R.layout.item_gallery_layout, null);
		imageNum = (TextView) view.findViewById(R.id.image_count);
		saveView=view.findViewById(R.id.save_view);
		Button save = (Button) view.findViewById(R.id.save_bitmap);
		
		mGallery = (XViewPager) view.findViewById(R.id.gallery);
		mGallery.setVerticalFadingEdgeEnabled(false);
		mGallery.setHorizontalFadingEdgeEnabled(false);
		// Keeps the counter in step with swipes; the initial text is set separately in preview()
		// and show().
		mGallery.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				change=position+1;
				imageNum.setText(change+"/"+length);
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
		
		view.setFocusableInTouchMode(true);
		// Any touch on the save bar hides it, and onTouch returns true, so the event is consumed
		// there.
		saveView.setOnTouchListener(this);
		// The bar is hidden before the checks, so it closes whether or not the save goes ahead; an
		// empty camera directory stops the save before saveImage builds a path from it.
		save.setOnClickListener(new DebouncedClickListener() {
			
			@Override
			public void onEffectClick(View v) {
				hideSaveView();
				if (saveBmp != null) {
					String path = AppUtils.getCameraDir();
					if (ValidationUtils.isEmpty(path)) {
						MyToast.makeText("手机没有SD卡");
					}else {
						saveImage(saveBmp);
					}
				}else {
					MyToast.makeText("图片保存失败");
				}
			}
		});
		
		this.setContentView(view);
		// -1 equals MATCH_PARENT, so the popup covers the whole parent in both directions.
		this.setWidth(-1);
		this.setHeight(-1);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setFocusable(true);
		this.setAnimationStyle(R.style.GalleryAnimationFade);
		this.update();
	}
	
	final void hideSaveView() {
		showSave=false;
		saveView.startAnimation(out);
		saveView.setVisibility(View.GONE);
	}
	
	/**
	 * The file name is the current time to the second plus ".jpg", and the directory string is
	 * joined without a separator, so it must already end with one; two saves in the same second
	 * target the same file and the second overwrites it.
	 */
	final void saveImage(Bitmap bitmap) {
		String ba = AppUtils.getCameraDir();
		String path = ba + DateUtils.formatNow("yyyyMMdd_HHmmss")+".jpg";
		File f = new File(path);
		// A failed createNewFile is only logged; FileOutputStream below then either creates the
		// file itself or throws FileNotFoundException.
		if(!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// saved ends true only when compress succeeds and the stream also closes cleanly; a failed
		// close turns it back to false.
		boolean saved = false;
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(path);
			saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					saved = false;
					e.printStackTrace();
				}
			}
		}
		MyToast.makeText(saved ? "图片保存成功" : "图片保存失败");
	}
	
	/**
	 * 显示保存文本
	 */
	private void showSaveView() {
		showSave=true;
		saveView.startAnimation(in);
		saveView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 
	 * Title: onCLickBitmap
	 * Description: 点击图片退出弹窗
	 */
	@Override
	public void onCLickBitmap() {
		// With the save bar visible the tap is ignored entirely, neither dismissing the popup nor
		// hiding the bar.
		if(!showSave){
			dismiss();
		}
	}

	/**
	 * 
	 * Title: onItemLongClick
	 * Description:图片长按事件显示保存view
	 * @see android.widget.AdapterView.OnItemLongClickListener#onItemLongClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Each long press toggles the save bar, and returning true marks the long press as
		// handled.
		if(showSave){
			hideSaveView();
		}else {
			showSaveView();
		}
		return true;
	}

	/**
	 * 
	 * Title: onSaveBitmap
	 * Description: 获得加载的bitmap的回调
	 */
	@Override
	public void onSaveBitmap(Bitmap bitmap) {
		// Every callback replaces the stored bitmap and shows the bar again, replaying the in
		// animation even if it is already visible.
		saveBmp=bitmap;
		showSaveView();
	}	
	
	/**
	 * 
	 * Title: onTouch
	 * Description: 保存文本添加触摸事件
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		hideSaveView();
		return true;
	}

	/**
	 * 获取拍照预览图片
	 * @param parent 父容器
	 * @param paths 图片list链接地址
	 */
	public void preview(View parent, List<String> paths,  int current_position) {
		// Preview mode sets no save listener, so saveBmp keeps whatever an earlier show() call
		// left in it.
		mAdapter = new XPagerAdapter(mContext, "preview",paths);
		mAdapter.setOnClickBitmapListener(this);
		mGallery.setAdapter(mAdapter);
		length = paths.size();
		// Out-of-range positions are clamped, e.g. with 5 paths a position of 7 opens index 4
		// ("5/5") and -2 opens index 0 ("1/5").
		if (current_position >= paths.size()) {
			mGallery.setCurrentItem(paths.size()-1);
		}else if (current_position < 0) {
			mGallery.setCurrentItem(0);
		}else {
			mGallery.setCurrentItem(current_position);
		}
		// The counter is read back from the pager instead of from current_position, so it reflects
		// the clamped index.
		change=mGallery.getCurrentItem()+1;
		imageNum.setText(change+"/"+length);
		// Calling again while the popup is open just swaps in the new adapter and position without
		// reopening the window.
		if(!this.isShowing()){
			this.showAtLocation(parent, Gravity.CENTER, 0, 0);
		}
	}
	
	/**
	 * 获取图片网络地址
	 * @param parent 父容器
	 * @param paths 图片list链接地址
	 */
	public void show(View parent, List<String> paths,  int current_position) {
		// Same steps as preview(), except the adapter loads by URL and also reports loaded bitmaps
		// back to this popup.
		mAdapter = new XPagerAdapter(mContext, "network",paths);
		mAdapter.setOnSaveBitmapListener(this);
		mAdapter.setOnClickBitmapListener(this);
		mGallery.setAdapter(mAdapter);
		length = paths.size();
		if (current_position >= paths.size()) {
			mGallery.setCurrentItem(paths.size()-1);
		}else if (current_position < 0) {
			mGallery.setCurrentItem(0);
		}else {
			mGallery.setCurrentItem(current_position);
		}
		change=mGallery.getCurrentItem()+1;
		imageNum.setText(change+"/"+length);
		if(!this.isShowing()){
			this.showAtLocation(parent, Gravity.CENTER, 0, 0);
		}
	}

}
