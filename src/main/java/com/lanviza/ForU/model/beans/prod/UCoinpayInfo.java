/*
 * Holds a payment result as an HttpBody bean: a status string, a failure reason string and an
 * Integer remaining count, each with plain accessors.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * U币支付信息
 */
public class UCoinpayInfo extends HttpBody{
	private String failureReason;
	private Integer leftUCointCnt;
	/**
	 * Status is free text, and this class defines no values for it and does not tie failureReason
	 * to it.
	 */
	private String payStatus;
	public String getFailureReason() {
		return failureReason;
	}
	public Integer getLeftUCointCnt() {
		return leftUCointCnt;
	}
	public String getPayStatus() {
		return payStatus;
	}
	public void setFailureReason(String failureReason) {
		this.failureReason = failureReason;
	}
	public void setLeftUCointCnt(Integer leftUCointCnt) {
		this.leftUCointCnt = leftUCointCnt;
	}
	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}
	
}
