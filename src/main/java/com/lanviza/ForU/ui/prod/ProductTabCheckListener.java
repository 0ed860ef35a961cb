package com.lanviza.ForU.ui.prod;

import android.widget.RadioGroup;

import com.lanviza.ForU.R;
import com.umeng.analytics.MobclickAgent;

/**
 * Maps tab 0 to the description page and tab 1 to the participant or winner list.
 * ProductPageChangeListener keeps them in sync in the other direction.
 */
class ProductTabCheckListener implements RadioGroup.OnCheckedChangeListener {
	private final ProductDetailActivity activity;

	ProductTabCheckListener(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.tab_winner:
				this.activity.viewPager.setCurrentItem(0);
				break;
			case R.id.tab_participant:
				MobclickAgent.onEvent(this.activity.context, "djdblwxqycyyydcs");
				this.activity.viewPager.setCurrentItem(1);
				break;
		}
	}
}
