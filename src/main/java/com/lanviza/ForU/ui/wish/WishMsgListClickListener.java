/*
 * Handles the title bar of the wish message list: the back button runs the activity's back
 * handling, and the action label opens a confirmation dialog whose callback,
 * ClearAllConfirmListener, clears all messages.
 */
package com.lanviza.ForU.ui.wish;

import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.ui.view.MyDialog;
import com.lanviza.util.ValidationUtils;

public class WishMsgListClickListener extends DebouncedClickListener {
    final WishMsgListActivity activity;

    public WishMsgListClickListener(WishMsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEffectClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ib_uigeneral_back:
                activity.onBackPressed();
                break;
            case R.id.tv_uigeneral_action:
                // The dialog opens only when msgList is non-empty, so on an empty list the clear
                // action does nothing.
                if (!ValidationUtils.isEmpty(activity.msgList)) {
                    MyDialog.onCreate().showDialog(activity.context, "确认清空吗？", "取消", "确定", new ClearAllConfirmListener(this));
                }
                break;
        }
    }
}
