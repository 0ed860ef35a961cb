/*
 * Wraps a list of ProdInfo entries in an HttpBody.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

import java.util.List;

/**
 * 获取商品列表 - response
 */
public class ProdListResBody extends HttpBody{

	private List<ProdInfo> prodList;

	public List<ProdInfo> getProdList() {
		return prodList;
	}

	/**
	 * Keeps the caller's list itself, not a copy, so later changes through either reference are
	 * shared.
	 */
	public void setProdList(List<ProdInfo> prodList) {
		this.prodList = prodList;
	}
	
}
