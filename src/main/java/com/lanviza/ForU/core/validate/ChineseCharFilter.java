package com.lanviza.ForU.core.validate;

import android.text.InputFilter;
import android.text.Spanned;

import com.lanviza.ForU.ui.view.MyToast;

public class ChineseCharFilter implements InputFilter {


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        if (source != null && InputValidator.isChinese(source)) {

            MyToast.makeText("不能输入汉字");

            return "";

        } else {

            return source;

        }

    }

}
