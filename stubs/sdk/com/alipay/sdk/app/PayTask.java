// Stand-in for the Alipay SDK's PayTask (billing): answers not paid ("6001") unless a test's own call sets the next answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static String nextStatus;

    public PayTask(Activity activity) {
    }

    /** Sets the resultStatus that the next pay call answers with, e.g. "9000"; later calls answer "6001" again. */
    public static synchronized void setNextResultStatus(String resultStatus) {
        nextStatus = resultStatus;
    }

    public String pay(String orderInfo) {
        String status;
        synchronized (PayTask.class) {
            status = nextStatus == null ? "6001" : nextStatus;
            nextStatus = null;
        }
        return "resultStatus={" + status + "};memo={" + ("6001".equals(status) ? "用户取消" : "")
                + "};result={" + ("9000".equals(status) ? orderInfo + "&success=\"true\"" : "") + "}";
    }
}
