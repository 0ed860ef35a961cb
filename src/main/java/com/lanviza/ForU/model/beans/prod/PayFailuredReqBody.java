/*
 * Holds a pay status, an order number and a user code for reporting a failed payment, each stored
 * unchecked.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

public class PayFailuredReqBody extends HttpBody {

	
	/**
	 * A free String; this class does not limit it to a fixed set of values.
	 */
	private String payStatus;
	
	
	private String orderNo;
	
	
	private Integer userCode;


	public String getOrderNo() {
		return orderNo;
	}


	public String getPayStatus() {
		return payStatus;
	}


	public Integer getUserCode() {
		return userCode;
	}


	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}


	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}


	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	
	
}
