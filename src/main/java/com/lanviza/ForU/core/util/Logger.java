/*
 * log ignores its message, and debugInfo only forwards to log, so neither produces output.
 */
package com.lanviza.ForU.core.util;

public class Logger {

    public static void log(String message) {
    }

    public static void debugInfo(String message) {
        log(message);
    }
}
