/*
 * Dialog callback that deletes one wish message: on the confirm label it shows the progress bar
 * and passes the activity's selectedMsg ID to the presenter, read when confirmed rather than when
 * the dialog opened.
 */
package com.lanviza.ForU.ui.wish;

import com.lanviza.ForU.core.callback.TextCallback;

class DeleteMsgConfirmListener implements TextCallback {
    final WishMsgListActivity activity;

    DeleteMsgConfirmListener(WishMsgListActivity wishMsgListActivity) {
        this.activity = wishMsgListActivity;
    }

    @Override
    public void onText(String szText) {
        //点击确认，就删除
        if ("确定".equals(szText)) {
            activity.showProgressBar();
            activity.presenter.deleteMsg(activity.selectedMsg.getMsgId());
        }
    }
}
