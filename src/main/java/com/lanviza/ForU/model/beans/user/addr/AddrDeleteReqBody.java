/*
 * Request body that deletes one shipping address, identified by its Integer addrId.
 */
package com.lanviza.ForU.model.beans.user.addr;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 删除收货地址
 */
public class AddrDeleteReqBody extends HttpBody {

    private static final long serialVersionUID = 1L;

    private Integer addrId;

    public Integer getAddrId() {
        return addrId;
    }

    public void setAddrId(Integer addrId) {
        this.addrId = addrId;
    }
}
