/*
 * Shows a bottom popup with male and female buttons and passes the pick to a DialogCallback: male
 * calls onAccept, female calls onCancel, and either click then dismisses the popup. show(gender)
 * sets which button looks selected before opening. The dismiss listener removes the PopupMaskView
 * that show put up behind the popup. The menu key, not the back key, closes the popup from the
 * keyboard.
 */
package com.lanviza.ForU.ui.view;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DialogCallback;
import com.lanviza.util.ValidationUtils;

public class GenderChooseView extends PopupWindow {

	private View parent = null;

	private View boyBtn;
	private View girlBtn;
	private TextView boyTxt;
	private TextView girlTxt;
	/**
	 * Both colors are resolved once from resources: defColor is the unselected text color and
	 * white the selected one.
	 */
	private int defColor;
	private int white;

	DialogCallback mListener;

	PopupMaskView mask;

	public GenderChooseView(Activity activity, View parent,
			DialogCallback listener) {
		super(activity);
		this.parent = parent;
		this.mListener = listener;

		Resources resource = activity.getResources();
		defColor = resource.getColor(R.color.txt_green3);
		white = resource.getColor(R.color.txt_white);
		mask = new PopupMaskView(activity, this);
		View view = View.inflate(activity, R.layout.popup_choose_gender, null);
		boyBtn = view.findViewById(R.id.btn_choose_male);
		girlBtn = view.findViewById(R.id.btn_choose_female);
		boyTxt = (TextView) view.findViewById(R.id.txt_choose_male);
		girlTxt = (TextView) view.findViewById(R.id.txt_choose_female);

		// Each button gets its own listener instance; both instances branch on the clicked view's
		// id.
		boyBtn.setOnClickListener(getOnClickListener());
		girlBtn.setOnClickListener(getOnClickListener());

		// Makes the root view focusable so its key listener receives key events.
		view.setFocusableInTouchMode(true);

		view.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_MENU && isShowing()) {
					dismiss();
					return true;
				}
				return false;
			}
		});

		setContentView(view);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setAnimationStyle(R.style.Animations_picker_choose);
		setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				mask.dismiss();
			}
		});
		update();
	}

	private View.OnClickListener getOnClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Male maps to onAccept and female to onCancel, so callers read the callback's two
				// outcomes as the two genders; a null listener is skipped and the popup closes
				// either way.
				switch (v.getId()) {
				case R.id.btn_choose_male:
					if (mListener != null) {
						mListener.onAccept();
					}
					break;

				case R.id.btn_choose_female:
					if (mListener != null) {
						mListener.onCancel();
					}
					break;

				default:
					break;
				}
				dismiss();
			}
		};
	}

	/**
	 * "M" or "F" gives that button the blue background, white text and dark icon, while the other
	 * button gets the green background, default color and light icon. Any other value, and any
	 * value ValidationUtils.isEmpty rejects, leaves both buttons unselected. The string switch is
	 * reached only after that check.
	 */
	private void setSelectedStatus(String gender) {
		if (!ValidationUtils.isEmpty(gender)) {
			switch (gender) {
			case "M":
				boyBtn.setBackgroundResource(R.drawable.blue_rect_bg);
				girlBtn.setBackgroundResource(R.drawable.green_rect_bg);
				boyTxt.setTextColor(white);
				girlTxt.setTextColor(defColor);
				boyTxt.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.icon_dark_male_normal, 0, 0, 0);
				girlTxt.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.icon_light_female_normal, 0, 0, 0);
				break;

			case "F":
				boyBtn.setBackgroundResource(R.drawable.green_rect_bg);
				girlBtn.setBackgroundResource(R.drawable.blue_rect_bg);
				boyTxt.setTextColor(defColor);
				girlTxt.setTextColor(white);
				boyTxt.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.icon_light_male_normal, 0, 0, 0);
				girlTxt.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.icon_dark_female_normal, 0, 0, 0);
				break;

			default:
				boyBtn.setBackgroundResource(R.drawable.green_rect_bg);
				girlBtn.setBackgroundResource(R.drawable.green_rect_bg);
				boyTxt.setTextColor(defColor);
				girlTxt.setTextColor(defColor);
				boyTxt.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.icon_light_male_normal, 0, 0, 0);
				girlTxt.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.icon_light_female_normal, 0, 0, 0);
				break;
			}
		} else {
			boyBtn.setBackgroundResource(R.drawable.green_rect_bg);
			girlBtn.setBackgroundResource(R.drawable.green_rect_bg);
			boyTxt.setTextColor(defColor);
			girlTxt.setTextColor(defColor);
			boyTxt.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_light_male_normal, 0, 0, 0);
			girlTxt.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_light_female_normal, 0, 0, 0);
		}
	}

	/**
	 * The mask is shown on every call but the popup only when it is not already showing, so a
	 * second call just repaints the selection.
	 */
	public void show(String gender) {
		mask.showAtLocation(parent);
		setSelectedStatus(gender);
		if (!isShowing()) {
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		}
	}

}
