/*
 * Reports a toggle's new state, true when it is switched on.
 */
package com.lanviza.ForU.core.callback;

public interface ToggleCallback {
    public void onToggle(boolean toggleOn);
}
