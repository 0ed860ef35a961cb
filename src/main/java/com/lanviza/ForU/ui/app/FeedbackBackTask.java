/*
 * Runnable that makes the feedback screen handle a back press when it runs; because it holds the
 * activity, that call can be deferred.
 */
package com.lanviza.ForU.ui.app;

class FeedbackBackTask implements Runnable {

    final FeedbackActivity activity;

    FeedbackBackTask(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onBackPressed();
    }
}
