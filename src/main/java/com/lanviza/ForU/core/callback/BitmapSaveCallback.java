/*
 * Passes a bitmap to whatever handles saving it.
 */
package com.lanviza.ForU.core.callback;

import android.graphics.Bitmap;

public interface BitmapSaveCallback {
    public void onSaveBitmap(Bitmap bitmap);
}
