/*
 * Rejects typed or pasted text that contains Chinese characters: when any character in the
 * inserted range matches InputValidator.isChinese, a toast is shown and the whole range is
 * dropped.
 */
package com.lanviza.ForU.core.validate;

import android.text.InputFilter;
import android.text.Spanned;

import com.lanviza.ForU.ui.view.MyToast;

public class ChineseCharFilter implements InputFilter {


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        if (source != null && containsChinese(source, start, end)) {

            MyToast.makeText("不能输入汉字");

            return "";

        } else {

            return source;

        }

    }

    /**
     * Steps by code point so a surrogate pair is tested as one character; e.g. inserting "a中"
     * finds 中 and returns true.
     */
    private static boolean containsChinese(CharSequence source, int start, int end) {
        for (int i = start; i < end; ) {
            int cp = Character.codePointAt(source, i);
            if (InputValidator.isChinese(new String(Character.toChars(cp)))) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

}
