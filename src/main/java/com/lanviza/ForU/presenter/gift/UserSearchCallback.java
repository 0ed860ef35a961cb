/*
 * Shows user-search results or an error for UserSearchPresenter. The keyword field receives the
 * limitFlag argument of searchUser and is passed back to the view on every outcome.
 */
package com.lanviza.ForU.presenter.gift;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.user.search.SearchUserResBody;

class UserSearchCallback implements ResponseCallback {

    final UserSearchPresenter presenter;

    final String keyword;
    UserSearchCallback(UserSearchPresenter presenter, String keyword) {
        this.presenter = presenter;
        this.keyword = keyword;
    }

    @Override
    public void onCallBack(ResponseData responseData) {
        // setRefreshing gets true only when that value is "R".
        if ("R".equals(keyword)) {//刷新
            presenter.view.setRefreshing(true);
        } else {
            presenter.view.setRefreshing(false);
        }
        if (responseData != null) {//请求成功
            SearchUserResBody searchUserResBody = JsonUtils.fromJson(responseData.getBody(), SearchUserResBody.class);
            // A failed request and an unparsable body both lead to showError with the same value.
            if (searchUserResBody != null) {
                presenter.view.showList(searchUserResBody.getUserInfos(), keyword);
            } else {
                presenter.view.showError(keyword);
            }
        } else {//请求失败
            presenter.view.showError(keyword);
        }
    }
}
