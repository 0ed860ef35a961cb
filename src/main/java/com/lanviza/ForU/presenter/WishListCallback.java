/*
 * Delivers a page of wishes to WishListView, tagged with the flag of the request that produced it,
 * or reports an error for that flag.
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.wish.MyWishListResBody;

class WishListCallback implements ResponseCallback {
    final MyWishPresenter presenter;
    final String flag;

    WishListCallback(MyWishPresenter presenter, String flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    @Override
    public void onCallBack(ResponseData res) {
        // The progress argument is true only for a reply to a reload request.
        if("R".equals(flag)) {
            presenter.view.showProgress(true);
        } else {
            presenter.view.showProgress(false);
        }
        if(res != null) {
            MyWishListResBody data = JsonUtils.fromJson(res.getBody(), MyWishListResBody.class);
            if (data != null) {
                // The wish list is passed as parsed, with no conversion and no empty check.
                presenter.view.showWishes(flag, data.getWishList());
            } else {
                presenter.view.showError(flag);
            }
        } else {
            presenter.view.showError(flag);
        }
    }
}
