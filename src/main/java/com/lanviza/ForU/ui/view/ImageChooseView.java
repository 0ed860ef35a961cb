/*
 * Shows a bottom popup offering camera or gallery, forwards the choice to an
 * OnImageChooseListener, then dismisses itself. The class is its own dismiss and key listener:
 * dismissing removes the PopupMaskView, and the menu key triggers a dismiss. Clicks go through
 * DebouncedClickListener, whose onEffectClick handles them. show opens nothing when no SD card is
 * mounted.
 */
package com.lanviza.ForU.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.util.FileUtils;

public class ImageChooseView extends PopupWindow implements
		PopupWindow.OnDismissListener, View.OnKeyListener {

	private View parent = null;
	private Context mContext;
	private PopupMaskView mask;
	OnImageChooseListener mListener;

	public interface OnImageChooseListener {
		public void onGallery();

		public void onCamera();
	}

	public ImageChooseView(Activity activity, View parent,
			OnImageChooseListener listener) {
		super(activity);
		this.parent = parent;
		this.mContext = activity;
		this.mListener = listener;
		mask = new PopupMaskView(activity, this);

		View popupWindow_view = View.inflate(activity,
				R.layout.popup_getpic_window, null);
		Button btnTakePhoto = (Button) popupWindow_view
				.findViewById(R.id.button_take_photo);
		Button btnPickPhoto = (Button) popupWindow_view
				.findViewById(R.id.button_pick_photo);

		MyOnClickListener l = new MyOnClickListener();
		btnTakePhoto.setOnClickListener(l);
		btnPickPhoto.setOnClickListener(l);

		popupWindow_view.setFocusableInTouchMode(true);

		popupWindow_view.setOnKeyListener(this);

		setContentView(popupWindow_view);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setAnimationStyle(R.style.Animations_picker_choose);
		setOnDismissListener(this);
		update();
	}

	public class MyOnClickListener extends DebouncedClickListener {

		@Override
		public void onEffectClick(View v) {
			// Calls onCamera or onGallery by button id, skipping a null listener; the popup is
			// dismissed after either click.
			switch (v.getId()) {
			case R.id.button_take_photo:
				if (mListener != null) {
					mListener.onCamera();
				}
				break;
			case R.id.button_pick_photo:
				if (mListener != null) {
					mListener.onGallery();
				}
				break;
			}
			dismiss();
		}
	}

	@Override
	public void onDismiss() {
		mask.dismiss();
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU && isShowing()) {
			dismiss();
			return true;
		}
		return false;
	}

	/**
	 * With no SD card mounted it shows an error toast and returns before the mask, so neither the
	 * mask nor the popup appears. Otherwise the mask goes up first, and the popup follows only if
	 * it is not already showing.
	 */
	public void show() {

		if (!FileUtils.isSdCardMounted()) {
			MyToast.makeText(mContext.getResources().getString(
					R.string.error_unmounted));
			return;
		}

		mask.showAtLocation(parent);
		if (!isShowing()) {
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		}
	}

}
