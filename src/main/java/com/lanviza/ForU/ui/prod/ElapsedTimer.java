/*
 * A static clock value, set to the current time when the class loads, that ProdTimerHandler moves
 * forward one second per tick.
 */
package com.lanviza.ForU.ui.prod;

import java.util.Calendar;

public class ElapsedTimer {

    public static long elapsedMillis = Calendar.getInstance().getTimeInMillis();
}
