package com.lanviza.ForU.core.callback;

/**
 * Told by SwipeBackLayout when the user swipes the screen away.
 */
public interface RetryCallback {
    public void onSwipeBack();
}
