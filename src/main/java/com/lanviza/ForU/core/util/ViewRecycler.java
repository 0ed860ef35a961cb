/*
 * Walks a view tree depth first and clears what each view holds. Each background has its callback
 * detached before removal, each ImageView loses its drawable, and click listeners are cleared.
 */
package com.lanviza.ForU.core.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

/**
 * 界面销毁时释放视图树上的图片和监听（位图来自图片缓存，不回收）
 */
public class ViewRecycler {

    public static void recycle(View view) {
        if (view == null) {
            return;
        }
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
            view.setBackground(null);
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                recycle(group.getChildAt(i));
            }
        }
        // AdapterView throws if setOnClickListener is called, even with null, so those views are
        // skipped.
        if (!(view instanceof AdapterView)) {
            view.setOnClickListener(null);
        }
    }
}
