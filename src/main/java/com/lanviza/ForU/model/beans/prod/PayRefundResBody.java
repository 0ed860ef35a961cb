/*
 * Returns whether a refund is needed and why, both as Strings on top of HttpBody.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

public class PayRefundResBody extends HttpBody {

	
	
	/**
	 * A String rather than a boolean, so callers must compare its text to decide.
	 */
	private String isNeedRefund;
	
	
	private String refundReason;


	public String getIsNeedRefund() {
		return isNeedRefund;
	}


	public String getRefundReason() {
		return refundReason;
	}


	public void setIsNeedRefund(String isNeedRefund) {
		this.isNeedRefund = isNeedRefund;
	}


	public void setRefundReason(String refundReason) {
		this.refundReason = refundReason;
	}
	
}
