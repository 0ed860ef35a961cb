/*
 * Renders a row of up to ten icons for one task. The task's top limit decides how many of icon1 to
 * icon10 are visible. The ratio of total score to score decides how many of them, counted from
 * icon1, get the liangdian drawable, and the rest get mieliangdian. One static method does all the
 * work on a view the caller passes in, so that view must contain Rl_integral and all ten icon ids.
 * Visibility and images are set in two separate switches, so the count of visible icons and the
 * count of liangdian icons do not depend on each other.
 */
package com.lanviza.ForU.ui.view;

import android.view.View;
import android.widget.ImageView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.model.beans.user.score.TaskInfo;

/**
 * Holds no state. Every call looks the ten images up again in the given view, so the same view can
 * be filled again for another task.
 */
public class MyIntegralBars {
	/**
	 * Does nothing when task is null, which leaves whatever an earlier call set on the view.
	 * Otherwise all view lookups happen before any of the task's numbers are checked.
	 */
	public static void setBars(View view, TaskInfo task) {

		if (task != null) {
			// Read here but used only as the divisor of the second switch. It has no effect on how
			// many icons are visible.
			Integer score = task.getScore();

			Integer totalScore = task.getTotalScore();
			// The top limit gives the number of icons to show. It may be null, and the check below
			// handles that case.
			Integer taskTimes = task.getTopLimit();

			// Parent of the icon row. It is shown or hidden as a whole, separately from the
			// visibility of each icon inside it.
			View integralLayout = view.findViewById(R.id.Rl_integral);
			ImageView i1 = (ImageView) view.findViewById(R.id.icon1);
			ImageView i2 = (ImageView) view.findViewById(R.id.icon2);
			ImageView i3 = (ImageView) view.findViewById(R.id.icon3);
			ImageView i4 = (ImageView) view.findViewById(R.id.icon4);
			ImageView i5 = (ImageView) view.findViewById(R.id.icon5);
			ImageView i6 = (ImageView) view.findViewById(R.id.icon6);
			ImageView i7 = (ImageView) view.findViewById(R.id.icon7);
			ImageView i8 = (ImageView) view.findViewById(R.id.icon8);
			ImageView i9 = (ImageView) view.findViewById(R.id.icon9);
			ImageView i10 = (ImageView) view.findViewById(R.id.icon10);

			// The null check must come first because taskTimes > 0 unboxes the Integer. A null,
			// zero or negative limit takes the else branch and hides the whole row, but each
			// icon's own visibility stays as it was.
			if (taskTimes != null && taskTimes > 0) {
				integralLayout.setVisibility(View.VISIBLE);
				// Each case sets all ten icons, so a view last used for a task with a higher limit
				// loses its extra icons. For example, a limit of 3 shows icon1 to icon3 and sets
				// icon4 to icon10 to GONE. A limit above 10 shows the row but matches no case, so
				// every icon keeps its earlier visibility.
				switch (taskTimes) {
				case 1:
					i1.setVisibility(View.VISIBLE);
					i2.setVisibility(View.GONE);
					i3.setVisibility(View.GONE);
					i4.setVisibility(View.GONE);
					i5.setVisibility(View.GONE);
					i6.setVisibility(View.GONE);
					i7.setVisibility(View.GONE);
					i8.setVisibility(View.GONE);
					i9.setVisibility(View.GONE);
					i10.setVisibility(View.GONE);
					break;
				case 2:
					i1.setVisibility(View.VISIBLE);
					i2.setVisibility(View.VISIBLE);
					i3.setVisibility(View.GONE);
					i4.setVisibility(View.GONE);
					i5.setVisibility(View.GONE);
					i6.setVisibility(View.GONE);
					i7.setVisibility(View.GONE);
					i8.setVisibility(View.GONE);
					i9.setVisibility(View.GONE);
					i10.setVisibility(View.GONE);
					break;
				case 3:
					i1.setVisibility(View.VISIBLE);
					i2.setVisibility(View.VISIBLE);
					i3.setVisibility(View.VISIBLE);
					i4.setVisibility(View.GONE);
					i5.setVisibility(View.GONE);
					i6.setVisibility(View.GONE);
					i7.setVisibility(View.GONE);
					i8.setVisibility(View.GONE);
					i9.setVisibility(View.GONE);
					i10.setVisibility(View.GONE);
					break;
				case 4:
					i1.setVisibility(View.VISIBLE);
					i2.setVisibility(View.VISIBLE);
					i3.setVisibility(View.VISIBLE);
					i4.setVisibility(View.VISIBLE);
					i5.setVisibility(View.GONE);
					i6.setVisibility(View.GONE);
					i7.setVisibility(View.GONE);
					i8.setVisibility(View.GONE);
					i9.setVisibility(View.GONE);
					i10.setVisibility(View.GONE);
					break;
				case 5:
					i1.setVisibility(View.VISIBLE);
					i2.setVisibility(View.VISIBLE);
					i3.setVisibility(View.VISIBLE);
					i4.setVisibility(View.VISIBLE);
					i5.setVisibility(View.VISIBLE);
					i6.setVisibility(View.GONE);
					i7.setVisibility(View.GONE);
					i8.setVisibility(View.GONE);
					i9.setVisibility(View.GONE);
					i10.setVisibility(View.GONE);
					break;
				case 6:
					i1.setVisibility(View.VISIBLE);
					i2.setVisibility(View.VISIBLE);
					i3.setVisibility(View.VISIBLE);
					i4.setVisibility(View.VISIBLE);
					i5.setVisibility(View.VISIBLE);
					i6.setVisibility(View.VISIBLE);
					i7.setVisibility(View.GONE);
					i8.setVisibility(View.GONE);
					i9.setVisibility(View.GONE);
					i10.setVisibility(View.GONE);
					break;
				case 7:
					i1.setVisibility(View.VISIBLE);
					i2.setVisibility(View.VISIBLE);
					i3.setVisibility(View.VISIBLE);
					i4.setVisibility(View.VISIBLE);
					i5.setVisibility(View.VISIBLE);
					i6.setVisibility(View.VISIBLE);
					i7.setVisibility(View.VISIBLE);
					i8.setVisibility(View.GONE);
					i9.setVisibility(View.GONE);
					i10.setVisibility(View.GONE);
					break;
				case 8:
					i1.setVisibility(View.VISIBLE);
					i2.setVisibility(View.VISIBLE);
					i3.setVisibility(View.VISIBLE);
					i4.setVisibility(View.VISIBLE);
					i5.setVisibility(View.VISIBLE);
					i6.setVisibility(View.VISIBLE);
					i7.setVisibility(View.VISIBLE);
					i8.setVisibility(View.VISIBLE);
					i9.setVisibility(View.GONE);
					i10.setVisibility(View.GONE);
					break;
				case 9:
					i1.setVisibility(View.VISIBLE);
					i2.setVisibility(View.VISIBLE);
					i3.setVisibility(View.VISIBLE);
					i4.setVisibility(View.VISIBLE);
					i5.setVisibility(View.VISIBLE);
					i6.setVisibility(View.VISIBLE);
					i7.setVisibility(View.VISIBLE);
					i8.setVisibility(View.VISIBLE);
					i9.setVisibility(View.VISIBLE);
					i10.setVisibility(View.GONE);
					break;
				// The highest limit handled here, and the only case where all ten icons are
				// visible.
				case 10:
					i1.setVisibility(View.VISIBLE);
					i2.setVisibility(View.VISIBLE);
					i3.setVisibility(View.VISIBLE);
					i4.setVisibility(View.VISIBLE);
					i5.setVisibility(View.VISIBLE);
					i6.setVisibility(View.VISIBLE);
					i7.setVisibility(View.VISIBLE);
					i8.setVisibility(View.VISIBLE);
					i9.setVisibility(View.VISIBLE);
					i10.setVisibility(View.VISIBLE);
					break;
				}
			} else {
				// Hiding the parent hides every icon inside it, so the icons themselves are not
				// changed on this path.
				integralLayout.setVisibility(View.GONE);
			}

			// This runs whether or not the row is visible. Both getters are unboxed here, so score
			// and totalScore must be non-null and score must be non-zero. Integer division
			// truncates: totalScore 7 and score 2 give 3, so icon1 to icon3 get liangdian and
			// icon4 to icon10 get mieliangdian. A quotient above 10 matches no case and
			// leaves every image as it was. Each case sets all ten images, so no icon keeps a
			// drawable from a previous task.
			switch (totalScore / score) {
			// A quotient of 0 comes whenever totalScore is smaller in size than score. For
			// example, totalScore 4 and score 5 give 0, so every icon gets mieliangdian. A
			// negative quotient, such as totalScore -4 and score 2 giving -2, matches no case at
			// all.
			case 0:
				i1.setImageResource(R.drawable.mieliangdian);
				i2.setImageResource(R.drawable.mieliangdian);
				i3.setImageResource(R.drawable.mieliangdian);
				i4.setImageResource(R.drawable.mieliangdian);
				i5.setImageResource(R.drawable.mieliangdian);
				i6.setImageResource(R.drawable.mieliangdian);
				i7.setImageResource(R.drawable.mieliangdian);
				i8.setImageResource(R.drawable.mieliangdian);
				i9.setImageResource(R.drawable.mieliangdian);
				i10.setImageResource(R.drawable.mieliangdian);
				break;
			// Truncation sends some uneven ratios here. For example, totalScore 3 and score 2 give
			// 1, so only icon1 gets liangdian.
			case 1:

				i1.setImageResource(R.drawable.liangdian);
				i2.setImageResource(R.drawable.mieliangdian);
				i3.setImageResource(R.drawable.mieliangdian);
				i4.setImageResource(R.drawable.mieliangdian);
				i5.setImageResource(R.drawable.mieliangdian);
				i6.setImageResource(R.drawable.mieliangdian);
				i7.setImageResource(R.drawable.mieliangdian);
				i8.setImageResource(R.drawable.mieliangdian);
				i9.setImageResource(R.drawable.mieliangdian);
				i10.setImageResource(R.drawable.mieliangdian);
				break;
			case 2:
				i1.setImageResource(R.drawable.liangdian);
				i2.setImageResource(R.drawable.liangdian);
				i3.setImageResource(R.drawable.mieliangdian);
				i4.setImageResource(R.drawable.mieliangdian);
				i5.setImageResource(R.drawable.mieliangdian);
				i6.setImageResource(R.drawable.mieliangdian);
				i7.setImageResource(R.drawable.mieliangdian);
				i8.setImageResource(R.drawable.mieliangdian);
				i9.setImageResource(R.drawable.mieliangdian);
				i10.setImageResource(R.drawable.mieliangdian);
				break;
			case 3:
				i1.setImageResource(R.drawable.liangdian);
				i2.setImageResource(R.drawable.liangdian);
				i3.setImageResource(R.drawable.liangdian);
				i4.setImageResource(R.drawable.mieliangdian);
				i5.setImageResource(R.drawable.mieliangdian);
				i6.setImageResource(R.drawable.mieliangdian);
				i7.setImageResource(R.drawable.mieliangdian);
				i8.setImageResource(R.drawable.mieliangdian);
				i9.setImageResource(R.drawable.mieliangdian);
				i10.setImageResource(R.drawable.mieliangdian);
				break;
			case 4:
				i1.setImageResource(R.drawable.liangdian);
				i2.setImageResource(R.drawable.liangdian);
				i3.setImageResource(R.drawable.liangdian);
				i4.setImageResource(R.drawable.liangdian);
				i5.setImageResource(R.drawable.mieliangdian);
				i6.setImageResource(R.drawable.mieliangdian);
				i7.setImageResource(R.drawable.mieliangdian);
				i8.setImageResource(R.drawable.mieliangdian);
				i9.setImageResource(R.drawable.mieliangdian);
				i10.setImageResource(R.drawable.mieliangdian);
				break;
			case 5:
				i1.setImageResource(R.drawable.liangdian);
				i2.setImageResource(R.drawable.liangdian);
				i3.setImageResource(R.drawable.liangdian);
				i4.setImageResource(R.drawable.liangdian);
				i5.setImageResource(R.drawable.liangdian);
				i6.setImageResource(R.drawable.mieliangdian);
				i7.setImageResource(R.drawable.mieliangdian);
				i8.setImageResource(R.drawable.mieliangdian);
				i9.setImageResource(R.drawable.mieliangdian);
				i10.setImageResource(R.drawable.mieliangdian);
				break;
			case 6:
				i1.setImageResource(R.drawable.liangdian);
				i2.setImageResource(R.drawable.liangdian);
				i3.setImageResource(R.drawable.liangdian);
				i4.setImageResource(R.drawable.liangdian);
				i5.setImageResource(R.drawable.liangdian);
				i6.setImageResource(R.drawable.liangdian);
				i7.setImageResource(R.drawable.mieliangdian);
				i8.setImageResource(R.drawable.mieliangdian);
				i9.setImageResource(R.drawable.mieliangdian);
				i10.setImageResource(R.drawable.mieliangdian);
				break;

			case 7:
				i1.setImageResource(R.drawable.liangdian);
				i2.setImageResource(R.drawable.liangdian);
				i3.setImageResource(R.drawable.liangdian);
				i4.setImageResource(R.drawable.liangdian);
				i5.setImageResource(R.drawable.liangdian);
				i6.setImageResource(R.drawable.liangdian);
				i7.setImageResource(R.drawable.liangdian);
				i8.setImageResource(R.drawable.mieliangdian);
				i9.setImageResource(R.drawable.mieliangdian);
				i10.setImageResource(R.drawable.mieliangdian);
				break;
			case 8:
				i1.setImageResource(R.drawable.liangdian);
				i2.setImageResource(R.drawable.liangdian);
				i3.setImageResource(R.drawable.liangdian);
				i4.setImageResource(R.drawable.liangdian);
				i5.setImageResource(R.drawable.liangdian);
				i6.setImageResource(R.drawable.liangdian);
				i7.setImageResource(R.drawable.liangdian);
				i8.setImageResource(R.drawable.liangdian);
				i9.setImageResource(R.drawable.mieliangdian);
				i10.setImageResource(R.drawable.mieliangdian);
				break;
			case 9:
				i1.setImageResource(R.drawable.liangdian);
				i2.setImageResource(R.drawable.liangdian);
				i3.setImageResource(R.drawable.liangdian);
				i4.setImageResource(R.drawable.liangdian);
				i5.setImageResource(R.drawable.liangdian);
				i6.setImageResource(R.drawable.liangdian);
				i7.setImageResource(R.drawable.liangdian);
				i8.setImageResource(R.drawable.liangdian);
				i9.setImageResource(R.drawable.liangdian);
				i10.setImageResource(R.drawable.mieliangdian);
				break;
			// A quotient of exactly 10, such as totalScore 20 and score 2, gives every icon
			// liangdian. This switch never looks at taskTimes, so liangdian can land on icons the
			// first switch set to GONE. For example, a limit of 4 with a quotient of 6 shows four
			// lit icons and lights two hidden ones.
			case 10:
				i1.setImageResource(R.drawable.liangdian);
				i2.setImageResource(R.drawable.liangdian);
				i3.setImageResource(R.drawable.liangdian);
				i4.setImageResource(R.drawable.liangdian);
				i5.setImageResource(R.drawable.liangdian);
				i6.setImageResource(R.drawable.liangdian);
				i7.setImageResource(R.drawable.liangdian);
				i8.setImageResource(R.drawable.liangdian);
				i9.setImageResource(R.drawable.liangdian);
				i10.setImageResource(R.drawable.liangdian);
				break;
			}
		}
	}
}
