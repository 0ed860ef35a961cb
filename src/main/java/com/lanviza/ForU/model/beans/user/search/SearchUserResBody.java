/*
 * Response for a user search, holding the matching UserInfo records in a list that stays null
 * unless set.
 */
package com.lanviza.ForU.model.beans.user.search;

import com.lanviza.ForU.model.beans.HttpBody;
import com.lanviza.ForU.model.beans.user.UserInfo;

import java.util.List;

/**
 * 搜索用户 - 响应体
 */
public class SearchUserResBody extends HttpBody {

    private static final long serialVersionUID = 1L;

    private List<UserInfo> userInfos;

    public List<UserInfo> getUserInfos() {
        return userInfos;
    }

    public void setUserInfos(List<UserInfo> userInfos) {
        this.userInfos = userInfos;
    }
}
