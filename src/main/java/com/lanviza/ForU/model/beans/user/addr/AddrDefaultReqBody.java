/*
 * Request data naming one address (addrId) and one user (userCode). Both are boxed Integers, so a
 * field that was never set reads back as null rather than 0.
 */
package com.lanviza.ForU.model.beans.user.addr;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 设置默认地址</p>
 */
public class AddrDefaultReqBody extends HttpBody {

    private static final long serialVersionUID = 1L;

    private Integer addrId;
    private Integer userCode;

    public Integer getAddrId() {
        return this.addrId;
    }
    public Integer getUserCode() {
        return this.userCode;
    }

    public void setAddrId(Integer value) {
        this.addrId = value;
    }
    public void setUserCode(Integer value) {
        this.userCode = value;
    }

}
