/*
 * Abstract base for screens with a SlideButton in the title bar, built on activity_uislide.
 * onCreate finds the back button, a second button, the slide button and the content container, and
 * registers this activity as the slide button's listener. Subclasses add content with addLayout
 * and handle the slide callback. Back finishes the activity, and onDestroy recycles the root view
 * tree and requests a GC.
 */
package com.lanviza.ForU.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.util.ViewRecycler;
import com.lanviza.ForU.widget.SlideButton;

@SuppressWarnings("deprecation")
public abstract class UISlideActivity extends SwipeBackActivity implements SlideButton.OnSlidingFinishedListener{

	protected ImageButton backButton;
	/**
	 * Bound to the same ib_uigeneral_right id that the other bases use for their right button.
	 */
	protected ImageButton secondButton;
	protected SlideButton slideButton;

	private View rootView;
	private LinearLayout contentContainer;
	
	/**
	 * Requires onCreate to have run; inflates with a null parent and appends to the container.
	 */
	protected  void addLayout(int resId) {
		LayoutInflater factory = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = factory.inflate(resId, null);
		this.contentContainer.addView(v);
	}
	
	/**
	 * Passes both values straight to slideButton; calling before onCreate throws
	 * NullPointerException.
	 */
	public void setSlideTexts(int leftText,int rightText){
		slideButton.setLeftText(leftText);
		slideButton.setRightText(rightText);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_uislide);

		this.rootView = findViewById(R.id.rl_uigeneral_root);

		this.backButton = (ImageButton) findViewById(R.id.ib_uigeneral_back);
		this.secondButton = (ImageButton) findViewById(R.id.ib_uigeneral_right);
		this.slideButton = (SlideButton) findViewById(R.id.sb_uigeneral_slide);
		// Registered before the back listener so the slide callback is set as soon as the views
		// exist.
		this.slideButton.setOnSlidingFinishedListener(this);

		this.contentContainer = (LinearLayout) findViewById(R.id.ll_uigeneral_content);

		this.backButton.setOnClickListener(new UISlideBackListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy and releases the whole tree under rl_uigeneral_root.
		ViewRecycler.recycle(rootView);
		System.gc();
	}
	
}
