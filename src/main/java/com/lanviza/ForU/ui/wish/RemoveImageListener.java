/*
 * Debounced click listener for one thumbnail's delete button; it drops that thumbnail view and its
 * path from the publish page.
 */
package com.lanviza.ForU.ui.wish;

import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.Logger;

class RemoveImageListener extends DebouncedClickListener {

    final WishRelsActivity activity;
    final View view;
    final String path;

    RemoveImageListener(
            WishRelsActivity activity,
            View v,
            String s) {
        this.activity = activity;
        view = v;
        path = s;
    }

    @Override
    public void onEffectClick(View v) {
        Logger.log("删除图片");
        activity.imageContainer.removeView(view);
        activity.addImageView.setVisibility(View.VISIBLE);
        for (String p : activity.imagePaths) {
            if (p.equals(path)) {
                // The break right after remove is required, because going on with the for-each
                // loop after changing the list could throw ConcurrentModificationException. Only
                // the first equal path is removed.
                activity.imagePaths.remove(p);
                break;
            }
        }
    }
}
