/*
 * Request body asking whether a phone number, sent as a string, is already registered.
 */
package com.lanviza.ForU.model.beans.user.phone;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 检查手机号是否已注册 - 请求体
 */
public class CheckPhoneReqBody extends HttpBody {

    private static final long serialVersionUID = 1L;

    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
