package com.lanviza.ForU.ui.wish.callback;

import java.util.List;

/**
 * Results of releasing a wish: published or failed, and the uploaded images by id.
 */
public interface WishActionView {
    void onPublished();
    void onPublishFailed();
    void showImages(List<String> imageIds);
}
