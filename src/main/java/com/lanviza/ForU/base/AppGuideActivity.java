/*
 * Shows a three-page guide in a GuideViewPager and scales the pager in from a tenth of its size
 * each time a page is selected. onCreate reads the "string_params" extra into params before
 * initViews runs, because initViews uses it to decide whether the continue button on the last page
 * is shown. GuideClickListener reads the same field later to choose between opening the tab screen
 * and just closing.
 */
package com.lanviza.ForU.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.ui.view.GuideViewPager;
import com.umeng.analytics.MobclickAgent;

/**
 * 类描述：引导界面
 */
public class AppGuideActivity extends BaseActivity implements
		GuideViewPager.OnAppPageChangeListener {
	private GuideViewPager viewPager;
	/**
	 * A single debounced listener serves both the later and continue buttons; it holds this
	 * activity so it can read params when clicked.
	 */
	private DebouncedClickListener clickListener = new GuideClickListener(this);
	String params;

	/**
	 * 初始化控件
	 */
	public void initViews() {
		viewPager = (GuideViewPager) findViewById(R.id.guide_pager);
		viewPager.setOnAppPageChangeListener(this);

		LayoutInflater inflater = getLayoutInflater();
		final View pageOne = inflater.inflate(R.layout.guide_pager_1, viewPager, false);
		final View pageTwo = inflater.inflate(R.layout.guide_pager_2, viewPager, false);
		final View pageThree = inflater.inflate(R.layout.guide_pager_3, viewPager, false);

		viewPager.addView(pageOne);
		viewPager.addView(pageTwo);
		viewPager.addView(pageThree);

		// The later button is found in the activity layout, while continue is looked up inside the
		// inflated third page.
		Button btnLater = (Button) findViewById(R.id.guide_btn_later);
		View btnContinue = pageThree.findViewById(R.id.guide_btn_continue);

		btnContinue.setOnClickListener(clickListener);
		btnLater.setOnClickListener(clickListener);

		// Only a launch that passes "start" shows continue; any other value, including null, hides
		// it with GONE.
		if ("start".equals(params)) {
			btnContinue.setVisibility(View.VISIBLE);
		} else {
			btnContinue.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAppPageSelected(int position) {
		// Scales from 0.1 to 1 on both axes around the pager's own center; fillAfter keeps the
		// full size once the 640 ms run ends.
		Animation scaleAnim = new ScaleAnimation(0.1f, 1f, 0.1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnim.setDuration(640);
		scaleAnim.setFillAfter(true);
		viewPager.startAnimation(scaleAnim);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		params = getIntent().getStringExtra("string_params");
		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
