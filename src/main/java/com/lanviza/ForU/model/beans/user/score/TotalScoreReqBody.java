/*
 * Request body for a user's total score, naming the user by userCode.
 */
package com.lanviza.ForU.model.beans.user.score;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 积分总数 - 请求体
 */
public class TotalScoreReqBody extends HttpBody {

    private static final long serialVersionUID = 1L;

    private Integer userCode;

    public Integer getUserCode() {
        return userCode;
    }

    public void setUserCode(Integer userCode) {
        this.userCode = userCode;
    }
}
