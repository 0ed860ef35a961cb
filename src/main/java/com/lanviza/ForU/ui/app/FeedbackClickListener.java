/*
 * Routes debounced clicks on the feedback screen by view id. The back button asks the activity for
 * a delayed finish, and the action text submits the feedback. Clicks from any other view are
 * ignored.
 */
package com.lanviza.ForU.ui.app;

import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;

class FeedbackClickListener extends DebouncedClickListener {

    final FeedbackActivity activity;

    FeedbackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEffectClick(View v) {
        switch (v.getId()) {
            case R.id.ib_uigeneral_back:
                activity.finishDelayed();
                break;
            case R.id.tv_uigeneral_action:
                activity.submitFeedback();
                break;
        }
    }
}
