/*
 * Dialog callback for clearing every wish message: on the confirm label it shows the progress bar
 * and asks the activity's presenter to delete all messages for the current user code.
 */
package com.lanviza.ForU.ui.wish;

import com.lanviza.ForU.core.callback.TextCallback;

class ClearAllConfirmListener implements TextCallback {
    final WishMsgListClickListener parent;
    ClearAllConfirmListener(WishMsgListClickListener listClickListener){
        this.parent=listClickListener;
    }

    @Override
    public void onText(String szText) {
        if ("确定".equals(szText)) {
            parent.activity.showProgressBar();
            parent.activity.presenter.deleteAllMsgs(parent.activity.iUserInfo.getUserCode());
        }
    }
}
