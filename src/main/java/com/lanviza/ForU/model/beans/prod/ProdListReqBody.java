/*
 * Holds the three fields of a product-list request body, each read and written through a plain
 * accessor pair with no validation or defaults.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 获取商品列表 - request
 */
public class ProdListReqBody extends HttpBody{
	
	private String limitFlag;
	private String limitTime;
	private Integer userCode;
	
	public String getLimitFlag() {
		return limitFlag;
	}
	public String getLimitTime() {
		return limitTime;
	}
	/**
	 * Boxed, so it stays null unless set.
	 */
	public Integer getUserCode() {
		return userCode;
	}
	public void setLimitFlag(String limitFlag) {
		this.limitFlag = limitFlag;
	}
	public void setLimitTime(String limitTime) {
		this.limitTime = limitTime;
	}
	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	
}
