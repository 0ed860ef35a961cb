/*
 * Keeps the position bookkeeping for views that attach and lay out their own children. A subclass
 * sets firstPosition whenever it changes which rows are attached, and the visible range follows
 * from that and the child count. Item clicks go through performItemClick to the one registered
 * listener.
 */
package com.lanviza.ForU.widget.xGridView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * 自行布局子项的列表视图的基类：子 View i 显示位置 getFirstVisiblePosition() + i。
 */
public abstract class PLA_AdapterView<T extends Adapter> extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id);
    }

    private OnItemClickListener onItemClickListener;
    protected int firstPosition;

    public PLA_AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract T getAdapter();

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public int getFirstVisiblePosition() {
        return firstPosition;
    }

    /**
     * With no children attached this returns firstPosition - 1.
     */
    public int getLastVisiblePosition() {
        return firstPosition + getChildCount() - 1;
    }

    /**
     * When no listener is set nothing happens, not even the click sound.
     */
    protected void performItemClick(View view, int position, long id) {
        if (onItemClickListener != null) {
            playSoundEffect(SoundEffectConstants.CLICK);
            onItemClickListener.onItemClick(this, view, position, id);
        }
    }
}
