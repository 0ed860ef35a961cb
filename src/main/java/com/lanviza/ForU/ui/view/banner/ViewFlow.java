package com.lanviza.ForU.ui.view.banner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal pager over a list Adapter. Only the pages within the side buffer of the current one
 * are built, so the adapter may report an endless count. The auto-flow timer turns one page every
 * time span.
 */
public class ViewFlow extends ViewPager {
	private final Handler handler = new Handler();
	private final List<View> recycled = new ArrayList<>();
	private long timeSpan = 3000;
	private boolean autoFlow;

	private final Runnable flow = new Runnable() {
		@Override
		public void run() {
			setCurrentItem(getCurrentItem() + 1, true);
			handler.postDelayed(this, timeSpan);
		}
	};

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(final Adapter adapter) {
		recycled.clear();
		setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return adapter.getCount();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View convert = recycled.isEmpty() ? null : recycled.remove(recycled.size() - 1);
				View view = adapter.getView(position, convert, container);
				container.addView(view);
				return view;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
				recycled.add((View) object);
			}
		});
	}

	public void setmSideBuffer(int sideBuffer) {
		setOffscreenPageLimit(sideBuffer);
	}

	public void setTimeSpan(long timeSpan) {
		this.timeSpan = timeSpan;
	}

	public void setSelection(int position) {
		setCurrentItem(position, false);
	}

	public void startAutoFlowTimer() {
		autoFlow = true;
		handler.removeCallbacks(flow);
		handler.postDelayed(flow, timeSpan);
	}

	public void stopAutoFlowTimer() {
		autoFlow = false;
		handler.removeCallbacks(flow);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (autoFlow) {
			startAutoFlowTimer();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(flow);
		super.onDetachedFromWindow();
	}
}
