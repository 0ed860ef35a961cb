/*
 * Response for a fans list, holding FansInfo items in a list that stays null unless set.
 */
package com.lanviza.ForU.model.beans.user.fans;

import com.lanviza.ForU.model.beans.HttpBody;

import java.util.List;

/**
 * 粉丝列表 - 响应体
 */
public class FansListResBody extends HttpBody {

    private static final long serialVersionUID = 1L;

    private List<FansInfo> fansList;

    public List<FansInfo> getFansList() {
        return fansList;
    }

    public void setFansList(List<FansInfo> fansList) {
        this.fansList = fansList;
    }
}
