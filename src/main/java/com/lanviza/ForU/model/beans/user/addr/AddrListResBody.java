/*
 * Response body holding a list of AddrInfo entries.
 */
package com.lanviza.ForU.model.beans.user.addr;

import com.lanviza.ForU.model.beans.HttpBody;

import java.util.List;

/**
 * 收获地址列表</p>
 */
public class AddrListResBody extends HttpBody {

    private static final long serialVersionUID = 1L;

    private List<AddrInfo> addrList;

    public List<AddrInfo> getAddrList() {
        return addrList;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list show
     * through getAddrList; null is stored as is.
     */
    public void setAddrList(final List<AddrInfo> addrList) {
        this.addrList = addrList;
    }

}
