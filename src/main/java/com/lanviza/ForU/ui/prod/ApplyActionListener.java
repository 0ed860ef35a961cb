/*
 * Callback that receives an applicant's user code and apply count.
 */
package com.lanviza.ForU.ui.prod;

interface ApplyActionListener {
	void onApply(int userCode, int applyCount);
}
