/*
 * Carries only limitFlag and limitTime strings on top of HttpBody.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

public class ProdHistoryListReqBody extends HttpBody {

	/**
	 * Neither value is parsed or checked here; null passes through.
	 */
	private String limitFlag;

	private String limitTime;

	public String getLimitFlag() {
		return limitFlag;
	}

	public String getLimitTime() {
		return limitTime;
	}

	public void setLimitFlag(String limitFlag) {
		this.limitFlag = limitFlag;
	}

	public void setLimitTime(String limitTime) {
		this.limitTime = limitTime;
	}
}
