/*
 * Draws page-indicator dots centred in the view, one per page. The current page is opaque white
 * and the others are half-transparent white. setPosition stores the count and position and
 * triggers a redraw.
 */
package com.lanviza.ForU.ui.view.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page, centred in the view; the current page's dot is white.
 */
public class PositionView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int count;
	private int position;

	public PositionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPosition(int count, int position) {
		this.count = count;
		this.position = position;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = 3 * getResources().getDisplayMetrics().density;
		float step = radius * 4;
		// Starts the first dot so the whole row is centred. At density 2, radius is 6 px and step
		// is 24. With 3 dots in a 200 px view, x is 76, giving centres at 76, 100 and 124. A count
		// of 0 draws nothing.
		float x = (getWidth() - step * (count - 1)) / 2;
		for (int i = 0; i < count; i++) {
			paint.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
			canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
		}
	}
}
