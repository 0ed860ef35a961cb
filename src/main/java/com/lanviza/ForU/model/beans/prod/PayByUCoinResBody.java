/*
 * Returns the remaining coin count, a pay status and a failure reason for one coin payment on top
 * of HttpBody.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

public class PayByUCoinResBody extends HttpBody {

	/**
	 * The accessors are named after this exact spelling, so renaming the field alone leaves
	 * getLeftUCointCnt unchanged.
	 */
	private Integer leftUCointCnt;
	
	
	private String payStatus;


	/**
	 * Set independently of payStatus; this class does not tie a reason to any particular status.
	 */
	private String failureReason;
	
	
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
