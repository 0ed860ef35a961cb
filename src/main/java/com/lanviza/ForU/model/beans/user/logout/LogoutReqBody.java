/*
 * Request body for logging out, naming the user by userCode.
 */
package com.lanviza.ForU.model.beans.user.logout;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 退出登录 - 请求体
 */
public class LogoutReqBody extends HttpBody {

    private static final long serialVersionUID = 1L;

    private Integer userCode;

    public Integer getUserCode() {
        return userCode;
    }

    public void setUserCode(Integer userCode) {
        this.userCode = userCode;
    }
}
