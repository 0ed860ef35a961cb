/*
 * Hides the shared progress indicator and then reports an unfollow result. Any non-null reply
 * counts as unfollowed, because the result code is not read; a null reply is reported as a
 * failure.
 */
package com.lanviza.ForU.user;

import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.ui.view.MyProgress;

class ProgressDismissErrorCallback implements ResponseCallback {

    final UserProfilePresenter presenter;

    ProgressDismissErrorCallback(UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData responseData) {
        // The indicator is hidden first, so it is dismissed on both outcomes.
        MyProgress.onCreate().hide();
        if (responseData != null) {
            presenter.view.onUnfollowed();
        } else {
            presenter.view.onUnfollowFailed();
        }
    }

}
