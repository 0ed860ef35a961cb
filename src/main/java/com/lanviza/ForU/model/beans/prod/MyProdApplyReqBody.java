/*
 * Holds a user code and two limit strings on top of HttpBody.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

public class MyProdApplyReqBody extends HttpBody{

	private static final long serialVersionUID = 1L;
	
	
	private Integer userCode;
	
	
	/**
	 * limitFlag and limitTime are protected rather than private, so subclasses can read or write
	 * them directly and skip the setters.
	 */
	protected String limitFlag;
	
	
	protected String limitTime;


	public String getLimitFlag() {
		return limitFlag;
	}


	public String getLimitTime() {
		return limitTime;
	}

    /**
     * userCode stays private and is only reachable through this getter and its setter.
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
