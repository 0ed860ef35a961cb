/*
 * Detail-screen base. onCreate sets activity_uidetail, looks up the title, back and right buttons,
 * action text and content container, and wires back to finish the activity. Subclasses then fill
 * the container with addLayout and set the title, right icon or keyboard. onDestroy recycles the
 * view tree under rl_uidetail_root and requests a GC.
 */
package com.lanviza.ForU.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.util.ViewRecycler;

@SuppressWarnings("deprecation")
public class UIDetailActivity extends SwipeBackActivity {

	private View rootView;

	protected ImageButton backButton;
	protected ImageButton rightButton;

	private TextView titleView;

	private TextView actionText;

	private LinearLayout contentContainer;

	/**
	 * Created lazily on the first showKeyboard call and bound to the Looper of that thread, which
	 * must have one (the main thread does).
	 */
	private Handler handler;

	/**
	 * A resid of -1 leaves the button untouched and hidden if the layout hides it; otherwise the
	 * image is set, the button shown and its padding cleared.
	 */
	protected void setRightIcon(int resid) {
		if (resid != -1) {
			rightButton.setImageResource(resid);
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setPadding(0, 0, 0, 0);
		}
	}

	protected void showTitle(String tilte) {
		titleView.setText(tilte);
	}

	/**
	 * Each call posts a separate toggle after 100 ms, so two quick calls show the keyboard and
	 * then hide it again.
	 */
	protected void showKeyboard() {
		if (handler == null) {
			handler = new Handler();
		}
		handler.postDelayed(new UIDetailKeyboardToggle(this), 100);
	}

	/**
	 * Valid only after onCreate; views are appended in call order and, with a null parent at
	 * inflation, use the container's default layout params.
	 */
	protected void addLayout(int resid) {
		LayoutInflater li = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = li.inflate(resid, null);
		contentContainer.addView(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the findViewById calls below, or they return null.
		setContentView(R.layout.activity_uidetail);

		this.backButton = (ImageButton) findViewById(R.id.ib_uigeneral_back);
		this.rightButton = (ImageButton) findViewById(R.id.ib_uigeneral_right);

		this.rootView = findViewById(R.id.rl_uidetail_root);

		this.titleView = (TextView) findViewById(R.id.tv_base_title);

		this.actionText = (TextView) findViewById(R.id.tv_uigeneral_action);

		this.contentContainer = (LinearLayout) findViewById(R.id.ll_uigeneral_content);

		this.backButton.setOnClickListener(new UIDetailBackListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycles after super.onDestroy so the whole tree under rootView is released at the end
		// of the lifecycle.
		ViewRecycler.recycle(this.rootView);
		System.gc();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
