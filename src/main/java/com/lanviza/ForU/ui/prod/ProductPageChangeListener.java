/*
 * Keeps the tab radio group in step with the pager, and records the shown page in the activity's
 * tabIndex.
 */
package com.lanviza.ForU.ui.prod;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class ProductPageChangeListener implements ViewPager.OnPageChangeListener {
	final ProductDetailActivity activity;

	ProductPageChangeListener(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// A swipe to a different page checks the matching radio button. The guard skips this when
		// the position already equals the recorded tab.
		if (this.activity.tabIndex != position) {
			RadioButton currentButton = (RadioButton) this.activity.tabGroup.getChildAt(position);
			currentButton.setChecked(true);
		}
		// 设置当前视图位置
		this.activity.tabIndex = position;
	}
}
