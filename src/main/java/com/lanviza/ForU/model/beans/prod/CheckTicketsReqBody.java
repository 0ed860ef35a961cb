/*
 * Pairs a nullable Integer user code with a String product id on top of HttpBody.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

public class CheckTicketsReqBody extends HttpBody {

	private Integer userCode;

	/**
	 * Kept as a String, so no numeric conversion happens here.
	 */
	private String prodId;

	public String getProdId() {
		return prodId;
	}

	public Integer getUserCode() {
		return userCode;
	}

	public void setProdId(String prodId) {
		this.prodId = prodId;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
}
