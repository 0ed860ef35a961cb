/*
 * Debounced click handler on the gift screen. It switches the title's right icon to the choose
 * icon and then shows chooseMineView, passing the activity's current choiceId.
 */
package com.lanviza.ForU.ui.me;

import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;

class GiftDialogClickListener extends DebouncedClickListener {
    final MyGiftActivity activity;

    GiftDialogClickListener(MyGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEffectClick(View v) {
        activity.setTitleIconRight(R.mipmap.icon_task_choose);
        activity.chooseMineView.show(activity.choiceId);
    }
}
