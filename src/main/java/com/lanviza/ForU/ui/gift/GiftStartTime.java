/*
 * Shared mutable clock, captured when the class loads and advanced one second per timer tick.
 */
package com.lanviza.ForU.ui.gift;

import java.util.Calendar;

public class GiftStartTime {
    public static long startTime = Calendar.getInstance().getTimeInMillis();
}
