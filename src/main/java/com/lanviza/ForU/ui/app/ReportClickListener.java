/*
 * Debounced click handler for ReportActivity's title bar. The back button asks the activity to
 * finish after a delay, and the action button submits the report. Clicks from any other view id
 * are ignored.
 */
package com.lanviza.ForU.ui.app;

import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;

class ReportClickListener extends DebouncedClickListener
{
    final ReportActivity activity;

    ReportClickListener(ReportActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onEffectClick(View view)
    {
        switch (view.getId())
        {
        case R.id.ib_uigeneral_back:// 点击“返回”
            activity.finishDelayed();
            break;
        case R.id.tv_uigeneral_action:// 点击“提交”
            activity.submitReport();
            break;

        default:
            break;
        }
    }
}
