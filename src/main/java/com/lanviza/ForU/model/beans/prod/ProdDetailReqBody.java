/*
 * Pairs a String product id with a nullable Integer user code on top of HttpBody.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

public class ProdDetailReqBody extends HttpBody {

	
    private String prodId;
	
	
	private Integer userCode;


	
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
