/*
 * Callback contract for passing a MotionEvent on, with the boolean result decided by the
 * implementer.
 */
package com.lanviza.ForU.ui.gift;

import android.view.MotionEvent;

public interface TouchEventListener {

    boolean handleTouch(MotionEvent event);

}
