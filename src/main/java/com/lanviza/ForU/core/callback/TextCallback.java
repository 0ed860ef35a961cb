/*
 * A single-method hook that hands a text string to a listener.
 */
package com.lanviza.ForU.core.callback;

public interface TextCallback {
    public void onText(String text);
}
