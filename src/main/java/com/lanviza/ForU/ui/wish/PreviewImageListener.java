package com.lanviza.ForU.ui.wish;

import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.widget.xGallery.XGalleryView;

class PreviewImageListener extends DebouncedClickListener {

    final WishRelsActivity activity;
    final int index;

    PreviewImageListener(
            WishRelsActivity activity,
            int i) {
        this.activity = activity;
        index = i;
    }

    /**
     * index is the position in imagePaths captured when the image was added. The gallery opens
     * over the whole list at that position.
     */
    @Override
    public void onEffectClick(View view) {
        Logger.log("大图预览");
        new XGalleryView(activity.activity).preview(view, activity.imagePaths, index);
    }
}
