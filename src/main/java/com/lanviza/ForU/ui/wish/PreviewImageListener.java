/*
 * Debounced click listener bound to one image thumbnail on the publish page; a click opens the
 * gallery preview over all of that page's images.
 */
package com.lanviza.ForU.ui.wish;

import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.widget.xGallery.XGalleryView;

class PreviewImageListener extends DebouncedClickListener {

    final WishRelsActivity activity;
    final String path;

    PreviewImageListener(
            WishRelsActivity activity,
            String s) {
        this.activity = activity;
        path = s;
    }

    /**
     * The gallery opens over the whole list at the image's current position in imagePaths.
     */
    @Override
    public void onEffectClick(View view) {
        Logger.log("大图预览");
        // indexOf is looked up at click time, so images removed before the click still give the
        // right start position.
        new XGalleryView(activity.activity).preview(view, activity.imagePaths, activity.imagePaths.indexOf(path));
    }
}
