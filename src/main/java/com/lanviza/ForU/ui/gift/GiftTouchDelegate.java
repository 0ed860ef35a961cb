/*
 * Forwards the activity's touch events to the fragment's handleTouch and passes back whether the
 * gesture was consumed.
 */
package com.lanviza.ForU.ui.gift;

import android.view.MotionEvent;

class GiftTouchDelegate implements TouchEventListener {
    final GiftDetailFragment fragment;

    GiftTouchDelegate(GiftDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleTouch(MotionEvent event) {
        return fragment.handleTouch(event);
    }
}
