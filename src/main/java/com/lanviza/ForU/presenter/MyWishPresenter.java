/*
 * Loads the user's own wish list under code 5009, sending the user's code as both the current user
 * and the target user, in three modes that differ by the flag sent.
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.wish.MyWishListReqBody;
import com.lanviza.ForU.ui.me.view.WishListView;

public class MyWishPresenter {
    WishListView view;

    private UserInfo user;

    public MyWishPresenter(WishListView view, UserInfo user) {
        this.view = view;
        this.user = user;
    }

    private void loadWishes(String flag) {
        MyWishListReqBody reqBody = new MyWishListReqBody();
        // The flag field is always sent as "0", separately from the limit flag set below.
        reqBody.setFlag("0");
        if(user != null) {
            reqBody.setCurrCode(user.getUserCode());
            reqBody.setUserCode(user.getUserCode());
        }
        reqBody.setLimitFlag(flag);
        // Only the load-more mode adds the view's limit time.
        if("M".equals(flag)) {
            reqBody.setLimitTime(view.getLimitTime());
        }
        RequestSender.getInstance().send(5009, reqBody, new WishListCallback(this, flag));
    }

    public void refresh() {
        loadWishes("F");
    }

    public void loadMore() {
        loadWishes("M");
    }

    public void reload() {
        loadWishes("R");
    }
}
