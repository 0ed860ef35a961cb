/*
 * Pairs a user code with an order number on top of HttpBody for one payment request.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

public class PayByZhifubaoReqBody extends HttpBody {

	
	private Integer userCode;
	
	
	/**
	 * Kept as a String, so no numeric conversion or formatting happens here.
	 */
	private String orderNo;


	public String getOrderNo() {
		return orderNo;
	}


	public Integer getUserCode() {
		return userCode;
	}


	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}


	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	
	
}
