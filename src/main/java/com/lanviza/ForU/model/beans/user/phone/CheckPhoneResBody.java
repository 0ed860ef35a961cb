/*
 * Response to the registration check, carrying the userCode returned for the phone number.
 */
package com.lanviza.ForU.model.beans.user.phone;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 检查手机号是否已注册 - 响应体
 */
public class CheckPhoneResBody extends HttpBody {

    private static final long serialVersionUID = 1L;

    private Integer userCode;

    public Integer getUserCode() {
        return userCode;
    }

    public void setUserCode(Integer userCode) {
        this.userCode = userCode;
    }
}
