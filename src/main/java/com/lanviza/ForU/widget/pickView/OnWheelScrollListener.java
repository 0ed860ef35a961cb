package com.lanviza.ForU.widget.pickView;

/**
 * Told when a wheel starts moving under the user's finger and when it has settled on an item.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
