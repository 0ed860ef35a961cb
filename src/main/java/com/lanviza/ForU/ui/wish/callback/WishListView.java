/*
 * Callbacks for the wish list screen: it supplies the limit time, shows a titled list of wishes or
 * an error, and toggles the loading state.
 */
package com.lanviza.ForU.ui.wish.callback;

import com.lanviza.ForU.model.beans.wish.WishInfo;

import java.util.List;

/**
 * 信愿列表页
 */
public interface WishListView {
    /**获取信愿id**/
    String getLimitTime();
    /**显示信愿列表**/
    void showWishList(String wishTitle, List<WishInfo> data);
    /**显示错误信息**/
    void showError(String error);
    void setLoading(boolean active);
}
