/*
 * Parses a raw payment result made of semicolon-separated key={value} parts into resultStatus,
 * memo and result. A null or empty raw string leaves all three null.
 */
package com.lanviza.ForU.ui.prod;

import com.lanviza.util.ValidationUtils;

public class PayResult {

    final PayConfirmActivity activity;

    // 同步返回需要验证的信息
    private String resultStatus;
    private String memo;
    private String result;

    public PayResult(PayConfirmActivity confirmActivity, String rawResult) {
        activity = confirmActivity;
        if (!ValidationUtils.isEmpty(rawResult)) {
            String[] resultParams = rawResult.split(";");
            for (String resultParam : resultParams) {
                if (resultParam.startsWith("resultStatus")) {
                    resultStatus = extractField(resultParam, "resultStatus");
                }
                if (resultParam.startsWith("result")) {
                    result = extractField(resultParam, "result");
                }
                if (resultParam.startsWith("memo")) {
                    memo = extractField(resultParam, "memo");
                }
            }
        }
    }

    /**
     * Returns the text between key={ and the part's last closing brace. For memo={B} the tag
     * memo={ ends at index 6, the last } is at index 7, and the result is B.
     */
    private String extractField(String resultParam, String resultStatus) {
        String tag = resultStatus + "={";
        int startIndex = resultParam.indexOf(tag) + tag.length();
        int endIndex = resultParam.lastIndexOf("}");
        return resultParam.substring(startIndex, endIndex);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Rebuilds the same key={value} format from the parsed fields.
        return "resultStatus={" + resultStatus + "};memo={"
                + memo + "};result={" + result + "}";
    }
}
