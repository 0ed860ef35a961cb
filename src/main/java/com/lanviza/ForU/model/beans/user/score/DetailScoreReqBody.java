/*
 * Request body for a user's score detail list, naming the user by userCode.
 */
package com.lanviza.ForU.model.beans.user.score;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 积分明细 - 请求体
 */
public class DetailScoreReqBody extends HttpBody {

    private static final long serialVersionUID = 1L;

    private Integer userCode;

    public Integer getUserCode() {
        return userCode;
    }

    public void setUserCode(Integer userCode) {
        this.userCode = userCode;
    }
}
