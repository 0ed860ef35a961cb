package com.lanviza.ForU.ui.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A layer laid over the banner. Its touches go on to the banner, so swipes and taps on the layer
 * still reach the pages.
 */
public class LayersLayout extends FrameLayout {
	private ViewFlow view;

	public LayersLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setView(ViewFlow view) {
		this.view = view;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (view == null) {
			return super.dispatchTouchEvent(ev);
		}
		int[] mine = new int[2];
		int[] target = new int[2];
		getLocationOnScreen(mine);
		view.getLocationOnScreen(target);
		MotionEvent event = MotionEvent.obtain(ev);
		event.offsetLocation(mine[0] - target[0], mine[1] - target[1]);
		boolean handled = view.dispatchTouchEvent(event);
		event.recycle();
		return handled;
	}
}
