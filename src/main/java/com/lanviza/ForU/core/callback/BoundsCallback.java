/*
 * Notifies a listener of new left, top, right and bottom bounds.
 */
package com.lanviza.ForU.core.callback;

public interface BoundsCallback {
    public void onBoundsChanged(int left, int top, int right, int bottom);
}
