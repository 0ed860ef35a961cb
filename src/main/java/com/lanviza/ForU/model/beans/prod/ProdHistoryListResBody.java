/*
 * Wraps a list of ProdInfo entries on top of HttpBody.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

import java.util.List;

public class ProdHistoryListResBody extends HttpBody {

	private List<ProdInfo> prodList;

	public List<ProdInfo> getProdList() {
		return prodList;
	}

	/**
	 * Keeps the caller's list reference, with no copy.
	 */
	public void setProdList(List<ProdInfo> prodList) {
		this.prodList = prodList;
	}
}
