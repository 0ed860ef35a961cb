/*
 * Handles a wish-list reply for one wish type. It sets the view's refreshing state, then passes
 * the parsed list or a failure to the view along with the type that was requested.
 */
package com.lanviza.ForU.user;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.wish.MyWishListResBody;

class WishListCallback implements ResponseCallback {
    final UserProfilePresenter presenter;
    final String wishType;

    WishListCallback(UserProfilePresenter presenter, String wishType) {
        this.presenter = presenter;
        this.wishType = wishType;
    }

    @Override
    public void onCallBack(ResponseData response) {
        // This runs before the reply is checked, so a null reply still changes the refreshing
        // state. Only the type "R" passes true, and a null wishType takes the false branch.
        if ("R".equals(wishType)) {
            presenter.view.setRefreshing(true);
        } else {
            presenter.view.setRefreshing(false);
        }
        if (response != null) {
            MyWishListResBody responseBody = JsonUtils.fromJson(
                    response.getBody(), MyWishListResBody.class);
            // A body that does not parse is treated the same as a null reply.
            if (responseBody != null) {
                presenter.view.showWishes(wishType, responseBody.getWishList());
            } else {
                presenter.view.showWishListFailed(wishType);
            }

        } else {
            presenter.view.showWishListFailed(wishType);
        }
    }
}
