/*
 * Finishes a collapse animation by moving the content container up its full measured height
 * through its layout params. The translation does not fill after, so the view would otherwise
 * return to where it started.
 */
package com.lanviza.ForU.ui.gift;

import android.view.animation.Animation;

class CollapseAnimationListener implements Animation.AnimationListener {
    final GiftDetailFragment fragment;

    CollapseAnimationListener(GiftDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.setContentTopMargin(-fragment.containerHeight);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
