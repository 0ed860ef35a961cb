/*
 * Sends a user search as request 3014 and lets UserSearchCallback update the view.
 */
package com.lanviza.ForU.presenter.gift;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.user.search.SearchUserReqBody;
import com.lanviza.ForU.ui.gift.view.ListLoadCallback;

/**
 * Description: 用户搜索Presenter
 */
public class UserSearchPresenter {

    // 视图接口
    ListLoadCallback<UserInfo> view;

    public UserSearchPresenter(ListLoadCallback<UserInfo> view) {
        this.view = view;
    }

    /**
     * 搜索用户相关
     */
    public void searchUser(SearchUserReqBody reqBody, String limitFlag) {
        int requestCode = 3014;
        // The caller's reqBody is sent as given; limitFlag is not added to it and only tells the
        // callback how to update the view.
        RequestSender.getInstance().request(requestCode, reqBody, new UserSearchCallback(this, limitFlag));
    }

}
