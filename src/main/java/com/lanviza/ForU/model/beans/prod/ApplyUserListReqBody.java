/*
 * Carries a product id plus limitFlag and limitTime strings on top of HttpBody.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

public class ApplyUserListReqBody extends HttpBody {

	/**
	 * A String here, unlike the Integer user codes in sibling classes, so ids with leading zeros
	 * such as "007" keep them.
	 */
	private String prodId;

	/**
	 * Neither limit field is parsed or checked by this class.
	 */
	private String limitFlag;

	private String limitTime;

	public String getLimitFlag() {
		return limitFlag;
	}

	public String getLimitTime() {
		return limitTime;
	}

	public String getProdId() {
		return prodId;
	}

	public void setLimitFlag(String limitFlag) {
		this.limitFlag = limitFlag;
	}

	public void setLimitTime(String limitTime) {
		this.limitTime = limitTime;
	}

	public void setProdId(String prodId) {
		this.prodId = prodId;
	}
}
