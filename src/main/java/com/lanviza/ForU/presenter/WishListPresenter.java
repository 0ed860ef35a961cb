/*
 * Sends wish-list requests for the current user through the RequestSender singleton and routes the
 * replies to WishListCallback2. loadFirstPage, loadMore and refresh map to the limit flags "F",
 * "M" and "R". Only "M" adds the view's limit time, so paging continues from what the view already
 * holds.
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.wish.MyWishListReqBody;
import com.lanviza.ForU.ui.me.view.WishListView;

public class WishListPresenter {
    WishListView view;
    private UserInfo userInfo;

    public WishListPresenter(WishListView view, UserInfo userInfo) {
        this.view = view;
        this.userInfo = userInfo;
    }


    private void loadWishes(String limitFlag) {
        MyWishListReqBody reqBody = new MyWishListReqBody();
        // Requests from this presenter always set flag to "1".
        reqBody.setFlag("1");
        if (userInfo != null) {
            // The same user code fills both currCode and userCode. With a null userInfo, neither
            // field is set.
            reqBody.setCurrCode(userInfo.getUserCode());
            reqBody.setUserCode(userInfo.getUserCode());
        }
        reqBody.setLimitFlag(limitFlag);
        if ("M".equals(limitFlag)) {
            reqBody.setLimitTime(view.getLimitTime());
        }
        RequestSender.getInstance().send(5009, reqBody, new WishListCallback2(this, limitFlag));
    }

    public void loadFirstPage() {
        loadWishes("F");
    }

    public void loadMore() {
        loadWishes("M");
    }

    public void refresh() {
        loadWishes("R");
    }
}
