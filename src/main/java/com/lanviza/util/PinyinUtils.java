package com.lanviza.util;

import android.icu.text.AlphabeticIndex;

import java.util.Locale;

public class PinyinUtils {

    private static AlphabeticIndex.ImmutableIndex<?> index;

    /**
     * The pinyin initials of the text, one upper-case letter per hanzi ("张三" gives "ZS"), read
     * from ICU's Chinese collation; Latin letters come upper-cased, other characters as they are.
     */
    public static synchronized String getPinyin(String chinese) {
        if (chinese == null) {
            return null;
        }
        if (index == null) {
            index = new AlphabeticIndex<Object>(Locale.SIMPLIFIED_CHINESE).buildImmutableIndex();
        }
        StringBuilder initials = new StringBuilder();
        for (int i = 0; i < chinese.length(); i = chinese.offsetByCodePoints(i, 1)) {
            String ch = chinese.substring(i, chinese.offsetByCodePoints(i, 1));
            String label = index.getBucket(index.getBucketIndex(ch)).getLabel();
            initials.append(label.length() == 1 && label.charAt(0) >= 'A' && label.charAt(0) <= 'Z'
                    ? label : ch);
        }
        return initials.toString().trim();
    }
}
