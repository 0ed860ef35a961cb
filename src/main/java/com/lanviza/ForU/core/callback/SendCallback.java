/*
 * Delivers the string content that a caller has chosen to send.
 */
package com.lanviza.ForU.core.callback;

public interface SendCallback {
    public void onSend(String content);
}
