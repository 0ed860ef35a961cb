/*
 * Handles the report-submission reply. It always hides the progress bar first. Any non-null
 * response counts as success: it shows a toast and closes ReportActivity. A null response shows a
 * failure toast and leaves the screen open.
 */
package com.lanviza.ForU.ui.app;

import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.ui.view.MyToast;

class ReportSubmitCallback implements ResponseCallback
{
    final ReportActivity activity;

    ReportSubmitCallback(ReportActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCallBack(ResponseData responseData)
    {
        activity.hideProgressBar();
        if (responseData != null)
        {
            MyToast.makeText("提交成功");
            activity.finish();
        }
        else
        {
            MyToast.makeText("提交失败");
        }
    }
}
