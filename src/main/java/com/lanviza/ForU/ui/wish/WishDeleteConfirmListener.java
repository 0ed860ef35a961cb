/*
 * Runs on the answer from the delete confirmation dialog. Only the label "确定" shows progress and
 * asks the presenter to delete the current wish by its id.
 */
package com.lanviza.ForU.ui.wish;

import com.lanviza.ForU.core.callback.TextCallback;

class WishDeleteConfirmListener implements TextCallback {
    final WishDetailClickListener owner;
    
    WishDeleteConfirmListener(WishDetailClickListener clickListener) {
        owner = clickListener;
    }

    @Override
    public void onText(String text) {
        if ("确定".equals(text)) {
            owner.activity.showProgressBar();
            owner.activity.presenter.deleteWish(owner.activity.wishInfo.getWishId());
        }
    }
}
