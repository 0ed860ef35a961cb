/*
 * Callbacks for the wish praise list screen: it supplies the limit time, shows a titled praise
 * list or an error, and toggles the loading state.
 */
package com.lanviza.ForU.ui.wish.callback;

import com.lanviza.ForU.model.beans.wish.WishPraiseInfo;

import java.util.List;

/**
 * 信愿点赞列表页
 */
public interface WishPraiseView {
    String getLimitTime();
    void showPraises(String wishTitle,List<WishPraiseInfo> data);
    void setLoading(boolean active);
    void showError(String error);
}
