package com.lanviza.ForU.core.callback;

/**
 * Listener with a single onRetry2 trigger that takes no arguments.
 */
public interface RetryCallback {
    public void onRetry2();
}
