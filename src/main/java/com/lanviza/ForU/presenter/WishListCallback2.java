/*
 * Handles replies to the wish-list request sent by WishListPresenter. It calls showProgress
 * according to the flag, then passes the parsed wish list to showWishes or calls showError,
 * tagging both with the flag. Unlike the obtained-items handlers, it changes no page index on
 * failure.
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.wish.MyWishListResBody;

class WishListCallback2 implements ResponseCallback {

    final WishListPresenter presenter;
    final String flag;

    WishListCallback2(WishListPresenter presenter, String flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    @Override
    public void onCallBack(ResponseData responseData) {
        // true for "R", false for "F" and "M".
        if ("R".equals(flag)) {
            presenter.view.showProgress(true);
        } else {
            presenter.view.showProgress(false);
        }
        // A null reply and a null parse result both end in showError(flag), and the result code is
        // never read.
        if (responseData != null) {
            MyWishListResBody resBody = JsonUtils.fromJson(responseData.getBody(), MyWishListResBody.class);
            if (resBody != null) {
                presenter.view.showWishes(flag, resBody.getWishList());
            } else {
                presenter.view.showError(flag);
            }
        } else {
            presenter.view.showError(flag);
        }
    }
}
