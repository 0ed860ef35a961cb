/*
 * Rejects an entire inserted chunk when any code point in it counts as emoji. Returning an empty
 * sequence drops the insertion; returning null keeps the input as typed.
 */
package com.lanviza.ForU.core.validate;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 过滤表情符号输入
 */
public class EmojiInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = source.subSequence(start, end).toString();
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (isEmoji(cp)) {
                return "";
            }
            i += Character.charCount(cp);
        }
        return null;
    }

    private static boolean isEmoji(int cp) {
        // Any code point above U+FFFF counts, as do a few BMP symbol blocks and three single
        // marks. The caller steps by code point, so a surrogate pair is tested once.
        return Character.isSupplementaryCodePoint(cp) || (cp >= 0x2300 && cp <= 0x23FF)
                || (cp >= 0x2600 && cp <= 0x27BF) || (cp >= 0x2B00 && cp <= 0x2BFF)
                || cp == 0x200D || cp == 0x20E3 || cp == 0xFE0F;
    }
}
