/*
 * Request body asking how many numbers remain for one product, identified by its string prodId.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 剩余号码数 - 请求体
 */
public class TicketsSurplusCntReqBody extends HttpBody {

    private static final long serialVersionUID = 1L;

    private String prodId;

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }
}
