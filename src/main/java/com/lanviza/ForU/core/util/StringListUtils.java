/*
 * Converts between a list of strings and a single comma-separated string; a null or empty input in
 * either direction gives null rather than an empty result.
 */
package com.lanviza.ForU.core.util;

import com.lanviza.util.ValidationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StringListUtils {

  /**
   * List转成String,以逗号分隔
   */
  public static String joinStrings(List<String> codeList) {
    String adcodes = null;
    if(ValidationUtils.isEmpty(codeList)) {
      adcodes = null;
    } else {
      int size = codeList.size();
      StringBuilder builder = new StringBuilder();
      // Commas go only between items, e.g. [a, b, c] gives "a,b,c"; null elements become the text
      // "null".
      for (int i = 0; i < size; i++) {
        builder.append(codeList.get(i));
        if (i < size - 1) {
          builder.append(",");
        }
      }
      adcodes = builder.toString();
    }
    return adcodes;
  }

  /**
   * 字符串以逗号分隔全部转成List
   */
  public static List<String> splitStrings(String allCodes) {
    List<String> codeList = null;
    if(ValidationUtils.isEmpty(allCodes)) {
      codeList = null;
    } else {
      codeList = new ArrayList<>();
      // split drops trailing empty pieces, so "a,b," gives [a, b], and items that contained commas
      // don't come back as one.
      String[] codeArr = allCodes.split(",");
      Collections.addAll(codeList, codeArr);
    }
    return codeList;
  }
}
