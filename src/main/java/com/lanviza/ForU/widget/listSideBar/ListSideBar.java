package com.lanviza.ForU.widget.listSideBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * 字母索引条：触摸到的字母交给监听器，setChoosed 高亮列表当前所在的字母。
 */
public class ListSideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private static final List<String> LETTERS = Arrays.asList("#", "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private int choosed = -1, touched = -1;

    public ListSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setChoosed(String letter) {
        int i = LETTERS.indexOf(letter);
        if (i != choosed) {
            choosed = i;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = getHeight() / (float) LETTERS.size();
        for (int i = 0; i < LETTERS.size(); i++) {
            paint.setColor(i == choosed ? Color.rgb(0xE6, 0x3C, 0x3C) : Color.GRAY);
            canvas.drawText(LETTERS.get(i), getWidth() / 2f, rowHeight * (i + 0.5f) + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touched = -1;
        }
        int i = (int) (ev.getY() / getHeight() * LETTERS.size());
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL
                && i >= 0 && i < LETTERS.size() && i != touched) {
            touched = i;
            setChoosed(LETTERS.get(i));
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS.get(i));
            }
        }
        return true;
    }
}
