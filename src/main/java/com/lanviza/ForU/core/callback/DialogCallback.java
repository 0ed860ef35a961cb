/*
 * Reports whether the user accepted or cancelled a dialog.
 */
package com.lanviza.ForU.core.callback;

public interface DialogCallback {
    public void onAccept();

    public void onCancel();
}
