/*
 * Debounced click handler for a praiser avatar inserted by WishItemView.appendPraiseAvatar: it
 * opens PersonalHomeActivity for that praise's user code, using the owning row's context.
 */
package com.lanviza.ForU.ui.wish;

import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.model.beans.wish.WishPraiseInfo;
import com.lanviza.ForU.ui.user.PersonalHomeActivity;

class PraiseAvatarClickListener extends DebouncedClickListener {

    final WishItemView owner;
    final WishPraiseInfo praiseInfo;

    PraiseAvatarClickListener(WishItemView wishItemView, WishPraiseInfo info) {
        this.owner = wishItemView;
        this.praiseInfo = info;
    }

    @Override
    public void onEffectClick(View view) {
        // owner.context is the context the WishItemView was built with, so the launch runs from
        // that row's screen.
        Navigator.launchWithInt(owner.context, PersonalHomeActivity.class, praiseInfo.getUserCode());
    }
}
