/*
 * Pairs a user code with a page index on top of HttpBody, both held as nullable Integers.
 */
package com.lanviza.ForU.model.beans.gift;

import com.lanviza.ForU.model.beans.HttpBody;

public class MyGiftObtainReqBody extends HttpBody {

	private static final long serialVersionUID = 1L;
	
	
	private Integer userCode;
	
	/**
	 * No range check, so zero, negative or null page indexes pass through unchanged.
	 */
	private Integer pageIndex;


	public Integer getPageIndex() {
		return pageIndex;
	}


	public Integer getUserCode() {
		return userCode;
	}


	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}


	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	
}
