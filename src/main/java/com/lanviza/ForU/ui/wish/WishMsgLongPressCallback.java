/*
 * Single-method callback that receives the message a user long-pressed.
 */
package com.lanviza.ForU.ui.wish;

import com.lanviza.ForU.model.beans.wish.WishMsgInfo;

public interface WishMsgLongPressCallback {
    void onWishMsgLongPress(WishMsgInfo msgInfo);
}
