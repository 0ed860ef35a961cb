package com.lanviza.ForU.ui.wish.callback;

import java.util.List;

/**
 * Actions on a wish: toggling a progress indicator and showing images by id.
 */
public interface WishActionView {
    void showProgress();
    void hideProgress();
    void showImages(List<String> imageIds);
}
