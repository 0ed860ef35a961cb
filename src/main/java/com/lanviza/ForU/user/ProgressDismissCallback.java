/*
 * Hides the shared progress indicator and then reports a follow result. Any non-null reply counts
 * as followed, because the result code is not read; a null reply is reported as a failure.
 */
package com.lanviza.ForU.user;

import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.ui.view.MyProgress;

class ProgressDismissCallback implements ResponseCallback {

    final UserProfilePresenter presenter;

    ProgressDismissCallback(UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData responseData) {
        MyProgress.onCreate().hide();
        if (responseData != null) {
            presenter.view.onFollowed();
        } else {
            presenter.view.onFollowFailed();
        }
    }

}
