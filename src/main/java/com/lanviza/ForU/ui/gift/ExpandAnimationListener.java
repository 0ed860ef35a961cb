/*
 * Finishes an expand animation by setting the content container's top margin to zero, so the
 * layout itself holds the open position once the translation, which does not fill after, ends.
 */
package com.lanviza.ForU.ui.gift;

import android.view.animation.Animation;

class ExpandAnimationListener implements Animation.AnimationListener {
    final GiftDetailFragment fragment;

    ExpandAnimationListener(GiftDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.setContentTopMargin(0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
