/*
 * Reports a loaded bitmap, or a failure without one, back to the caller.
 */
package com.lanviza.ForU.core.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
    public void onSuccess(Bitmap bitmap);

    public void onFailure();
}
