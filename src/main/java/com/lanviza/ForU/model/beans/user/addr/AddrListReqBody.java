/*
 * Request body that lists the shipping addresses of the user given by userCode.
 */
package com.lanviza.ForU.model.beans.user.addr;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 收货地址列表
 */
public class AddrListReqBody extends HttpBody {

    private static final long serialVersionUID = 1L;

    private Integer userCode;

    public Integer getUserCode() {
        return userCode;
    }

    public void setUserCode(Integer userCode) {
        this.userCode = userCode;
    }
}
