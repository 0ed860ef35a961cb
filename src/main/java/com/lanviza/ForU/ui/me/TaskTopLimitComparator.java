/*
 * Orders TaskInfo items by topLimit from highest to lowest, so limits 3, 10 and 5 sort as 10, 5,
 * 3. The raw compare casts both arguments to TaskInfo.
 */
package com.lanviza.ForU.ui.me;

import com.lanviza.ForU.model.beans.user.score.TaskInfo;

import java.util.Comparator;

public class TaskTopLimitComparator implements Comparator {

	final MyScoreActivity activity;

	public TaskTopLimitComparator(MyScoreActivity activity) {
		this.activity = activity;
	}

	public int compareByTopLimit(TaskInfo info1, TaskInfo info2) {
		Integer num1 = info1.getTopLimit();
		Integer num2 = info2.getTopLimit();
		return num2.compareTo(num1);
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		TaskInfo info1 = (TaskInfo) lhs;
		TaskInfo info2 = (TaskInfo) rhs;
		return compareByTopLimit(info1, info2);
	}
}
