package com.lanviza.ForU.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.lanviza.ForU.R;

/**
 * A round image with a white ring of thickness_width (2dp if not given) around it.
 */
public class BorderImageView extends RoundImageView {
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BorderImageView);
        border.setStrokeWidth(ta.getDimension(R.styleable.BorderImageView_thickness_width,
                2 * context.getResources().getDisplayMetrics().density));
        ta.recycle();
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = border.getStrokeWidth();
        if (width > 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getRadius() - width / 2, border);
        }
    }
}
