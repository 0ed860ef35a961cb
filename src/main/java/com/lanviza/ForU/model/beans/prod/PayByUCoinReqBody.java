/*
 * Holds a user code, a coin count and an order number for one payment request, each behind a plain
 * getter and setter.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

public class PayByUCoinReqBody extends HttpBody {

	
	private Integer userCode;
	
	
	/**
	 * No check for zero or negative counts; a null stays null.
	 */
	private Integer uCoinCnt;
	
	
	private String orderNo;


	public String getOrderNo() {
		return orderNo;
	}


	public Integer getUserCode() {
		return userCode;
	}


	/**
	 * With the lowercase u, JavaBeans introspection names this property uCoinCnt; renaming to
	 * getUCoinCnt would make it UCoinCnt instead.
	 */
	public Integer getuCoinCnt() {
		return uCoinCnt;
	}


	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}


	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}


	public void setuCoinCnt(Integer uCoinCnt) {
		this.uCoinCnt = uCoinCnt;
	}
	
	
}
