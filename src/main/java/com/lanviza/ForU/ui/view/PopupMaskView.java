/*
 * A full-screen popup that shows a blurred copy of the activity's current screen behind another
 * popup menu. When shown, it captures the decor view, draws it at half size, blurs it and sets the
 * result on an image, with a transparent view layered on top. A touch closes both the menu and
 * this mask, but only while the menu is showing. Sizes come from ScreenUtil, and the popup is
 * placed at the top of the visible display frame.
 */
package com.lanviza.ForU.ui.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.image.BitmapBlur;
import com.lanviza.ForU.core.util.ScreenUtil;

public class PopupMaskView extends PopupWindow {
	private Activity mActivity;
	private ImageView image;
	private int barHeight;
	private int bmpWidth;
	private int bmpHeight;
	private RelativeLayout contentView;
	PopupWindow mMenu;

	private View trans;

	/**
	 * The status bar height and screen size are read once here. init must run after them because
	 * it sizes every view from these fields.
	 */
	public PopupMaskView(Activity mActivity, PopupWindow menu) {
		super(mActivity);
		mMenu = menu;
		this.mActivity = mActivity;
		image = new ImageView(mActivity);
		contentView = new RelativeLayout(this.mActivity);
		trans = new View(this.mActivity);
		trans.setBackgroundColor(this.mActivity.getResources().getColor(
				R.color.transparent));

		barHeight = getStatusBarHeight();
		bmpWidth = ScreenUtil.getInstance().getWidth();
		bmpHeight = ScreenUtil.getInstance().getHeight();

		init();

	}

	/** 横向和竖向缩小比例 */
	private final float HOFS = 2.0f;
	private final float ROUNDRATE = 2.0f;

	private void blur(Bitmap bkg, ImageView view) {

		// The overlay is half the screen in each dimension because HOFS is 2. On a 1080x1920
		// screen it is 540x960, and the canvas scale below shrinks the full screenshot to fit it.
		Bitmap overlay = Bitmap.createBitmap((int) (bmpWidth / HOFS),
				(int) (bmpHeight / HOFS), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(overlay);
		canvas.translate(-view.getLeft() / HOFS, -view.getTop() / HOFS);
		canvas.scale(1 / HOFS, 1 / HOFS);
		Paint paint = new Paint();
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(bkg, 0, 0, paint);
		// ROUNDRATE is cast to int, so the blur helper receives 2.
		Bitmap bmp = BitmapBlur.blurBitmap(overlay, (int) ROUNDRATE, true);
		view.setImageDrawable(new BitmapDrawable(mActivity.getResources(), bmp));

	}

	private int getStatusBarHeight() {
		Rect frame = new Rect();
		mActivity.getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(frame);
		// The top of the visible frame becomes the y offset in showAtLocation, which places the
		// mask below the status bar.
		return frame.top;
	}

	private void init() {
		image.setLayoutParams(new RelativeLayout.LayoutParams(bmpWidth, bmpHeight));
		trans.setLayoutParams(new RelativeLayout.LayoutParams(bmpWidth, bmpHeight));
		contentView.setLayoutParams(new ViewGroup.LayoutParams(bmpWidth, bmpHeight));
		contentView.addView(image);
		contentView.addView(trans);
		setContentView(contentView);

		setWidth(bmpWidth);
		setHeight(bmpHeight);

		setBackgroundDrawable(new BitmapDrawable());

		setTouchable(true);
		setOutsideTouchable(true);
		setTouchInterceptor(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Every touch is consumed by returning true. Both popups close only while the menu
				// is showing; otherwise the mask stays up.
				if (mMenu.isShowing()) {
					mMenu.dismiss();
					dismiss();
				}
				return true;
			}
		});

		setAnimationStyle(R.style.AnimationFade);

		update();
	}

	private Bitmap takeScreenShot() {
		View view = mActivity.getWindow().getDecorView();
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		Bitmap b1 = view.getDrawingCache();
		// Copies a bmpWidth by bmpHeight region from the top-left of the cached drawing. The copy
		// is made before the cache is destroyed on the next line.
		Bitmap bmp = Bitmap.createBitmap(b1, 0, 0, bmpWidth, bmpHeight);
		view.destroyDrawingCache();
		return bmp;
	}

	public void showAtLocation(View parent) {
		Bitmap bmp = takeScreenShot();
		if (bmp != null) {
			blur(bmp, image);
			// The blurred image is rebuilt on every call, but the popup is shown only if it is not
			// already showing.
			if (!isShowing()) {
				showAtLocation(parent, Gravity.NO_GRAVITY, 0, barHeight);

			}
		}
	}

}
