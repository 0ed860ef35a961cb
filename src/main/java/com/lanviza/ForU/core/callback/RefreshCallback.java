/*
 * A single hook with no arguments, called when a refresh is asked for.
 */
package com.lanviza.ForU.core.callback;

public interface RefreshCallback {
    public void onRefresh();
}
