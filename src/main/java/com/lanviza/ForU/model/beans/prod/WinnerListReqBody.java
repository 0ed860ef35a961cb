/*
 * Holds a page index and a product id for a list request. Both stay null until set, and neither is
 * range-checked.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 获取中奖用户列表 - request
 */
public class WinnerListReqBody extends HttpBody{
	private Integer pageIndex;
    private String prodId;
	public Integer getPageIndex() {
		return pageIndex;
	}
	public String getProdId() {
		return prodId;
	}
	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}
	public void setProdId(String prodId) {
		this.prodId = prodId;
	}
	
}
