/*
 * Pairs a user code with a page index on top of HttpBody.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

public class MyProdObtainReqBody extends HttpBody {

	private static final long serialVersionUID = 1L;

	
	private Integer userCode;
	
	
	/**
	 * Not range-checked, so zero, negative or null values pass through unchanged.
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
