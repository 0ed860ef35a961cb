/*
 * Calls ReportActivity.onBackPressed, wrapping back navigation in a Runnable so it can be
 * scheduled.
 */
package com.lanviza.ForU.ui.app;

class ReportBackRunnable implements Runnable
{
    final ReportActivity activity;

    ReportBackRunnable(ReportActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.onBackPressed();
    }
}
