/*
 * Pairs a product id with an Integer needCnt in an HttpBody bean. Both are stored and returned
 * unchanged and read as null until set.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 商品U票剩余数量 - response
 */
public class TicketsSurplusCntResBody extends HttpBody{

	private Integer needCnt;
    private String prodId;

	public Integer getNeedCnt() {
		return needCnt;
	}

	public String getProdId() {
		return prodId;
	}

	public void setNeedCnt(Integer needCnt) {
		this.needCnt = needCnt;
	}

	public void setProdId(String prodId) {
		this.prodId = prodId;
	}
    
}
