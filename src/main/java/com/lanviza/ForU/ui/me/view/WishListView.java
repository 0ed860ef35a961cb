/*
 * Declares the callbacks a wish list screen implements: supplying a limit-time key, showing wishes
 * for a keyword, showing an error and toggling progress.
 */
package com.lanviza.ForU.ui.me.view;

import com.lanviza.ForU.model.beans.wish.WishInfo;

import java.util.List;

public interface WishListView {
    /**
     * 获取关键字
     */
    public String getLimitTime();

    /**
     * 显示心愿
     */
    public void showWishes(String keyword, List<WishInfo> wishes);

    /**
     * 显示心愿失败
     */
    public void showError(String error);

    /**
     * 显示Progress
     */
    public void showProgress(boolean viewFlag);
}
