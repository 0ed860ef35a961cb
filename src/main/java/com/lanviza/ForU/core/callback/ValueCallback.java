/*
 * A single-method hook that delivers a string value to a listener.
 */
package com.lanviza.ForU.core.callback;

public interface ValueCallback {
    public void onValue(String value);
}
