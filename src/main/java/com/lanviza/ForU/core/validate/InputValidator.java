/*
 * Checks strings against fixed regular expressions, compiling each pattern on every call and
 * returning false for null or empty input.
 */
package com.lanviza.ForU.core.validate;

import com.lanviza.util.ValidationUtils;

import java.util.regex.Pattern;

/**
 * 输入项验证类
 */
public class InputValidator {

    public static boolean isChinese(CharSequence str) {

        if (str != null && str.length() > 0) {

            // Every character must lie in U+4E00 to U+9FA5, so "中文" matches and "中a" does not.
            String regex = "^[\u4e00-\u9fa5]+$";

            Pattern pattern = Pattern.compile(regex);

            return pattern.matcher(str).matches();

        } else {

            return false;

        }

    }

    public static boolean isMobileNumber(String phoneNumber) {

        if (ValidationUtils.isEmpty(phoneNumber)) {

            return false;

        } else {

            // Eleven digits starting with 1, e.g. 13800138000 matches while a 10-digit number or a
            // leading 2 fails.
            String regex = "^(1[0-9][0-9])\\d{8}$";

            Pattern pattern = Pattern.compile(regex);

            return pattern.matcher(phoneNumber).matches();

        }

    }

    public static boolean isDigits(String str) {

        if (ValidationUtils.isEmpty(str)) {

            return false;

        } else {

            // matches requires the whole string, so "12a" fails and only ASCII digits count.
            Pattern pattern = Pattern.compile("[0-9]+");

            return pattern.matcher(str).matches();

        }

    }

}
