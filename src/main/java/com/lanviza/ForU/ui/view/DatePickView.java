/*
 * Shows a bottom popup with year, month and day wheels for picking either a birthday or a
 * repayment date, and reports the choice as a string to an OnDateSetListener. The constructor
 * records today's date, builds the value lists with getMonthArray and getDayArray, then inflates
 * and wires the wheels. Those lists are trimmed against today: birthday mode offers no date after
 * today, and repayment mode offers none before it. Whenever the year or month wheel stops, the
 * month and day lists are rebuilt from the wheel positions. Each show overload first moves the
 * wheels to a default date through setDefaultSelected.
 */
package com.lanviza.ForU.ui.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.format.Time;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.widget.pickView.ArrayWheelAdapter;
import com.lanviza.ForU.widget.pickView.OnWheelScrollListener;
import com.lanviza.ForU.widget.pickView.WheelView;
import com.lanviza.util.ValidationUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickView extends PopupWindow {

	private View parent = null;
	private Activity mActivity = null;
	WheelView yearWheelView = null;
	WheelView monthWheelView = null;
	WheelView dayWheelView = null;
	PopupMaskView mask;

	Integer[] yearArray = null;
	Integer[] monthArray = null;
	Integer[] dayArray = null;

	OnDateSetListener mOnDateSetListener = null;
	boolean isBirthday;
	
	/**
	 * Today's date with a 1-based month, fixed at construction; every trimmed list is compared
	 * against these three values.
	 */
	private int currYear;
	private int currMonth;
	private int currDay;

	public DatePickView(Activity activity, View parent, boolean isBirthday,
			OnDateSetListener listener) {
		super(activity);
		mask = new PopupMaskView(activity, this);
		// Today is read in the "GMT+8" zone; Time.month counts from 0, hence the +1 below.
		Time t = new Time("GMT+8");
		t.setToNow(); // 取得系统时间。
		this.parent = parent;
		this.mActivity = activity;
		this.isBirthday = isBirthday;
		this.mOnDateSetListener = listener;

		currYear = t.year;
		currMonth = t.month + 1;
		currDay = t.monthDay;
		
		Logger.log("DatePickView-----currYear="+currYear);
		Logger.log("DatePickView-----currMonth="+currMonth);
		Logger.log("DatePickView-----currDay="+currDay);

		initArrayData();
		initPickerView();
	}

	public interface OnDateSetListener {
		public void onDateSet(String dateTime);
	}

	/**
	 * Clamps the wheel's index to the last entry, so it still points into dayArray after that list
	 * shrinks; for example, index 25 with a 20-entry list gives 19.
	 */
	final int getCurrDayIndex() {
		int index = dayWheelView.getCurrentItem();
		index = index > dayArray.length - 1 ? (dayArray.length - 1) : index;
		return index;
	}

	final int getCurrMonthIndex() {
		int index = monthWheelView.getCurrentItem();
		index = index > monthArray.length - 1 ? (monthArray.length - 1) : index;
		return index;
	}

	/**
	 * Builds the day numbers for a year and a 1-based month, trimming only the current year and
	 * month. In birthday mode, with today the 20th, this yields 1..20. In repayment mode, a 30-day
	 * month with today the 20th yields 30-20+1 = 11 entries, 20..30. Any other month runs from 1
	 * to its length.
	 */
	final Integer[] getDayArray(int year, int month) {
		Integer result[] = null;
		int count = 0;
		if (isBirthday) { // 选择生日:当前年月的日列表从1号到当天
			if (year == currYear && month == currMonth) {
				count = currDay;
				Logger.log("getDayArray-----count="+count);
				result = new Integer[count];
				result[0] = 1;
				if (count > 1) {
					for (int i = 1; i < count; i++) {
						result[i] = result[i - 1] + 1;
					}
				}
			} else {
				count = getDaysCountInYear(year, month);
				result = new Integer[count];
				for (int i = 0; i < count; i++) {
					result[i] = i + 1;
				}
			}
		} else { // 选择还款时间:当前年月的日列表从当天到月底
			if (year == currYear && month == currMonth) {
				count = getDaysCountInYear(year, month)-currDay+1;
				Logger.log("getDayArray-----count="+count);
				result = new Integer[count];
				result[0] = currDay;
				if (count > 1) {
					for (int i = 1; i < count; i++) {
						result[i] = result[i - 1] + 1;
					}
				}
			} else {
				count = getDaysCountInYear(year, month);
				result = new Integer[count];
				for (int i = 0; i < count; i++) {
					result[i] = i + 1;
				}
			}
		}

		return result;
	}

	/**
	 * Returns the length of a 1-based month; February follows the Gregorian leap rule, so 2000
	 * gives 29 and 1900 gives 28.
	 */
	private int getDaysCountInYear(int year, int month) {
		if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8
				|| month == 10 || month == 12) {
			return 31;
		}

		if (month == 4 || month == 6 || month == 9 || month == 11) {
			return 30;
		}

		if (((year % 4 == 0) && (year % 100 != 0)) || ((year % 400 == 0))) {
			// 闰年
			return 29;
		}
		return 28;
	}

	/**
	 * Trims months the way getDayArray trims days. With the current month 5, the current year
	 * gives 1..5 for birthdays and 13-5 = 8 entries, 5..12, for repayment; any other year gives
	 * all 12.
	 */
	final Integer[] getMonthArray(int year) {
		Integer[] result = null;
		int count = 0;
		if (isBirthday) {
			if (year == currYear) {
				count = currMonth;
				Logger.log("getMonthArray-----count="+count);
				result = new Integer[count];
				result[0] = 1;
				if (count > 1) {
					for (int i = 1; i < count; i++) {
						result[i] = result[i - 1] + 1;
					}
				}
			} else {
				count = 12;
				result = new Integer[count];
				for (int i = 0; i < count; i++) {
					result[i] = i + 1;
				}
			}

		} else {
			if (year == currYear) {
				count = 13-currMonth;
				Logger.log("getMonthArray-----count="+count);
				result = new Integer[count];
				result[0] = currMonth;
				if (count > 1) {
					for (int i = 1; i < count; i++) {
						result[i] = result[i - 1] + 1;
					}
				}
			} else {
				count = 12;
				result = new Integer[count];
				for (int i = 0; i < count; i++) {
					result[i] = i + 1;
				}
			}
		}

		return result;
	}

	/**
	 * Shared by the year and month wheels. It rebuilds the month list for the chosen year before
	 * reading the month, then rebuilds the day list for that year and month, so the day list
	 * always belongs to the month on screen. The index clamps keep each wheel inside a list that
	 * may have just shrunk.
	 */
	private OnWheelScrollListener getScrollListener() {
		return new OnWheelScrollListener() {
			@Override
			public void onScrollingFinished(WheelView wheel) {
				int year = yearArray[yearWheelView.getCurrentItem()];
				monthArray = getMonthArray(year);
				monthWheelView
						.setAdapter(new ArrayWheelAdapter<Integer>(monthArray));
				monthWheelView.setCurrentItem(getCurrMonthIndex());

				int month = monthArray[monthWheelView.getCurrentItem()];
				dayArray = getDayArray(year, month);
				dayWheelView
						.setAdapter(new ArrayWheelAdapter<Integer>(dayArray));
				dayWheelView.setCurrentItem(getCurrDayIndex());
			}

			@Override
			public void onScrollingStarted(WheelView wheel) {

			}
		};
	}

	private void initArrayData() {
		// Holds 100 ascending years: in birthday mode they end at the current year, in repayment
		// mode they start at it; setDefaultSelected falls back to index 0 for a year not found
		// here.
		yearArray = new Integer[100];
		if (isBirthday) {
			// 100年:当前年份及之前的99年
			yearArray[99] = currYear;
			int i = 98;
			while (i >= 0) {
				yearArray[i] = yearArray[i + 1] - 1;
				i--;
			}

		} else {
			// 100年:当前年份及之后的99年
			yearArray[0] = currYear;
			int i = 1;
			while (i < 100) {
				yearArray[i] = yearArray[i - 1] + 1;
				i++;
			}
		}

		// These are the starting lists for today, built before the wheels exist;
		// setDefaultSelected replaces them when the popup is shown.
		monthArray = getMonthArray(currYear);
		dayArray = getDayArray(currYear, currMonth);
	}

	private void initPickerView() {
		View view = View.inflate(mActivity, R.layout.popup_with_wheelview, null);
		yearWheelView = (WheelView) view
				.findViewById(R.id.wv_pick_view_date_year);
		monthWheelView = (WheelView) view
				.findViewById(R.id.wv_pick_view_date_month);
		dayWheelView = (WheelView) view.findViewById(R.id.wv_pick_view_date_day);

		Button acceptBtn = (Button)view.findViewById(R.id.btn_pick_view_done);
		Button cancelBtn = (Button)view.findViewById(R.id.btn_pick_view_cancel);
		
		// Lets the root view take focus so its key listener receives the back key while the popup
		// is open.
		view.setFocusableInTouchMode(true);

		view.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
					dismiss();
					return true;
				}
				return false;
			}
		});

		acceptBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
				// The three arrays are the lists the wheels currently show, so each wheel index
				// matches its own list; calling dismiss() first leaves the arrays in place.
				int _year = yearArray[yearWheelView.getCurrentItem()];
				int _month = monthArray[monthWheelView.getCurrentItem()];
				int _day = dayArray[dayWheelView.getCurrentItem()];
				// Pads month and day to two digits, so month 3 and day 7 give "-03-07", matching
				// the yyyy-MM-dd pattern that show(String) parses.
				String mDate = _year + "";
				if (_month < 10) {
					mDate = mDate + "-0" + _month;
				} else {
					mDate = mDate + "-" + _month;
				}

				if (_day < 10) {
					mDate = mDate + "-0" + _day;
				} else {
					mDate = mDate + "-" + _day;
				}

				// Adding the end-of-day time makes the string match the "yyyy-MM-dd HH:mm:ss"
				// pattern that show(String) uses in repayment mode.
				if (!isBirthday) { // 还款日期,精确到秒
					mDate = mDate + " 23:59:59";
				}
				if (mOnDateSetListener != null) {
					mOnDateSetListener.onDateSet(mDate);
				}
			}
		});
		cancelBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		yearWheelView.setAdapter(new ArrayWheelAdapter<Integer>(yearArray));
		yearWheelView.setLabel("年");
		// Only the year and month wheels get the scroll listener, since a change of day alters no
		// other list.
		yearWheelView.addScrollingListener(getScrollListener());
		
		
		monthWheelView.setAdapter(new ArrayWheelAdapter<Integer>(monthArray));
		monthWheelView.setLabel("月");
		monthWheelView.addScrollingListener(getScrollListener());
		
		dayWheelView.setAdapter(new ArrayWheelAdapter<Integer>(dayArray));
		dayWheelView.setLabel("日");


		// Applies 3 to all three wheels; setWheelColumnNum does nothing if any wheel was not found
		// in the layout.
		setWheelColumnNum(3);

		setFocusable(true);
		setContentView(view);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new BitmapDrawable());
		setAnimationStyle(R.style.Animations_picker_choose);
		// The mask raised by each show overload is removed here, so it closes with the popup
		// whether the back key or a button dismissed it.
		setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				mask.dismiss();
			}
		});
		update();
	}

	/**
	 * Lists are rebuilt from the given year, not the year wheel. A month or day missing from the
	 * trimmed lists falls back to the first entry. A year outside yearArray leaves the year wheel
	 * at position 0, and the lists are then built for that first year.
	 */
	private void setDefaultSelected(Integer year, Integer month, Integer day) {
		boolean isMatch = false;
		for (Integer yy : yearArray) {
			if (yy.compareTo(year) == 0) {
				isMatch = true;
				break;
			}
		}
		if (!isMatch) {
			year = yearArray[0];
		}

		monthArray = getMonthArray(year);
		monthWheelView.setAdapter(new ArrayWheelAdapter<Integer>(monthArray));
		monthWheelView.setCurrentItem(getCurrMonthIndex());

		isMatch = false;
		for (Integer m : monthArray) {
			if (m.compareTo(month) == 0) {
				isMatch = true;
				break;
			}
		}
		if (!isMatch) {
			month = monthArray[0];
		}

		dayArray = getDayArray(year, month);
		dayWheelView.setAdapter(new ArrayWheelAdapter<Integer>(dayArray));
		dayWheelView.setCurrentItem(getCurrDayIndex());
		
		isMatch = false;
		for (Integer d : dayArray) {
			if (d.compareTo(day) == 0) {
				isMatch = true;
				break;
			}
		}
		if (!isMatch) {
			day = dayArray[0];
		}

		// By this point year, month and day are each members of their arrays, so these searches
		// find their indexes; an index stays 0 when nothing matches.
		int y = 0;
		int m = 0;
		int d = 0;
		if (!ValidationUtils.isNull(year)) {
			int index = 0;
			for (Integer i : yearArray) {
				if (i.compareTo(year) == 0) {
					y = index;
					break;
				}
				index++;
			}
		}

		if (!ValidationUtils.isNull(month)) {
			int index = 0;
			for (Integer i : monthArray) {
				if (i.compareTo(month) == 0) {
					m = index;
					break;
				}
				index++;
			}
		}

		if (!ValidationUtils.isNull(day)) {
			int index = 0;
			for (Integer i : dayArray) {
				if (i.compareTo(day) == 0) {
					d = index;
					break;
				}
				index++;
			}
		}

		yearWheelView.setCurrentItem(y);
		monthWheelView.setCurrentItem(m);
		dayWheelView.setCurrentItem(d);

	}

	private void setWheelColumnNum(int number) {
		if (yearWheelView != null && monthWheelView != null
				&& dayWheelView != null) {
			yearWheelView.setColumnNum(number);
			monthWheelView.setColumnNum(number);
			dayWheelView.setColumnNum(number);
		}
	}

	/**
	 * Birthday mode opens on the fixed year 1995 with month 1 and day 1, and repayment mode opens
	 * on today; the mask is shown before the popup.
	 */
	public void show() {
		mask.showAtLocation(parent);
		if (isBirthday) {
			setDefaultSelected(1995, 1, 1);
		} else {
			setDefaultSelected(currYear,currMonth,currDay);
		}
		if (!isShowing()) {
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		}
	}

	/**
	 * The given values pass through setDefaultSelected, so any part outside the current lists
	 * falls back as described there.
	 */
	public void show(int defaultYear, int defaultMonth, int defaultDay) {
		mask.showAtLocation(parent);
		setDefaultSelected(defaultYear, defaultMonth, defaultDay);

		if (!isShowing()) {
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		}
	}

	/**
	 * Parses with the pattern of the current mode. An empty string skips selection. On a parse
	 * failure the exception is printed and the popup still opens with its current selection.
	 */
	public void show(String datestr) {
		mask.showAtLocation(parent);
		if (!ValidationUtils.isEmpty(datestr)) {
			try {
				SimpleDateFormat df = isBirthday ? new SimpleDateFormat(
						"yyyy-MM-dd", Locale.getDefault())
						: new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
								Locale.getDefault());

				Date d = df.parse(datestr);
				if (d != null) {
					Calendar c = Calendar.getInstance();
					c.setTime(d);
					int year = c
							.get(Calendar.YEAR);
					// Calendar.MONTH counts from 0, so +1 gives the 1-based month the lists use.
					int month = c.get(Calendar.MONTH) + 1;
					int day = c.get(Calendar.DAY_OF_MONTH);
					setDefaultSelected(year, month, day);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (!isShowing()) {
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		}
	}

}
