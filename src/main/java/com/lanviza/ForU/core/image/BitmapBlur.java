/*
 * Blurs a bitmap by three rounds of box blur in each direction, working on an int ARGB array that
 * is read once and written back once. The blur works in place on src when reuse is allowed and src
 * is mutable, and otherwise on a mutable ARGB_8888 copy. boxBlur does one direction and transposes
 * its output, so two calls per round cover rows and then columns and restore the layout.
 */
package com.lanviza.ForU.core.image;

import android.graphics.Bitmap;

/**
 * 位图模糊：横竖两向各做三遍均值模糊，近似高斯模糊
 */
public class BitmapBlur {

    public static Bitmap blurBitmap(Bitmap src, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap && src.isMutable() ? src : src.copy(Bitmap.Config.ARGB_8888, true);
        // A radius below 1 returns the bitmap unblurred, which is still a copy unless src was
        // reused.
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pix, tmp, w, h, radius);
            // Width and height are swapped because tmp is transposed into h-long rows; transposing
            // again puts pix back in its original orientation.
            boxBlur(tmp, pix, h, w, radius);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** 沿行做均值模糊，结果转置写入out，两次调用即完成横竖两向 */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r) {
        int div = 2 * r + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[row + Math.min(w - 1, Math.max(i, 0))];
                a += p >>> 24; red += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
            }
            for (int x = 0; x < w; x++) {
                // Each output is the average of a sliding window of 2r+1 pixels, clamped at the
                // edges. For example, with r=1 and the row 10,20,30,40, the sum starts at
                // 10+10+20=40 and writes 13. It then adds 30 and drops 10, giving 60 and writing
                // 20.
                out[x * h + y] = (a / div) << 24 | (red / div) << 16 | (g / div) << 8 | b / div;
                int p1 = in[row + Math.min(x + r + 1, w - 1)];
                int p0 = in[row + Math.max(x - r, 0)];
                a += (p1 >>> 24) - (p0 >>> 24);
                red += ((p1 >> 16) & 0xFF) - ((p0 >> 16) & 0xFF);
                g += ((p1 >> 8) & 0xFF) - ((p0 >> 8) & 0xFF);
                b += (p1 & 0xFF) - (p0 & 0xFF);
            }
        }
    }
}
