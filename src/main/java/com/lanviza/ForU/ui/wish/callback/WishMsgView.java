/*
 * Callbacks for the wish message list screen: the result of deleting a message, showing or hiding
 * the empty state, a titled message list or an error, the limit time, and the loading state.
 */
package com.lanviza.ForU.ui.wish.callback;

import com.lanviza.ForU.model.beans.wish.WishMsgInfo;

import java.util.List;

/**
 * 信愿留言列表页
 */
public interface WishMsgView {
    void onMsgDeleted();
    void onMsgDeleteFailed();
    void showEmpty();
    void hideEmpty();
    void showMessages(String wishTitle,List<WishMsgInfo> data);
    String getLimitTime();
    void showError(String error);
    void setLoading(boolean active);
}
