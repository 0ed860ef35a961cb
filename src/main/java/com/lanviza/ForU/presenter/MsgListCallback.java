/*
 * Turns the reply to a message-list request from MsgListPresenter into view calls. It first makes
 * a progress call chosen by the flag, then shows either the parsed message list or an error. Both
 * are tagged with the same flag, so the view knows which load finished.
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.user.msg.MyMsgResBody;

class MsgListCallback implements ResponseCallback {

    final MsgListPresenter presenter;
    final String flag;

    MsgListCallback(MsgListPresenter presenter, String flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    @Override
    public void onCallBack(ResponseData responseData) {
        // Only "R" passes true to showProgress; "F" and "M" pass false.
        if ("R".equals(flag)) {
            presenter.view.showProgress(true);
        } else {
            presenter.view.showProgress(false);
        }

        // A null reply and a body for which fromJson returns null both end in showError(flag), and
        // the result code is not checked.
        if (responseData != null) {
            MyMsgResBody resBody = JsonUtils.fromJson(responseData.getBody(), MyMsgResBody.class);
            if (resBody != null) {
                presenter.view.showMsgs(flag, resBody.getMsgList());
            } else {
                presenter.view.showError(flag);
            }
        } else {
            presenter.view.showError(flag);
        }

    }
}
