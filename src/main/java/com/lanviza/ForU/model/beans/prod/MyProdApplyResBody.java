/*
 * Wraps a list of MyProdApplyInfo entries on top of HttpBody.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

import java.util.List;

public class MyProdApplyResBody extends HttpBody{

	private static final long serialVersionUID = 1L;
	
	
	private List<MyProdApplyInfo> prodList;


	public List<MyProdApplyInfo> getProdList() {
		return prodList;
	}


	/**
	 * Keeps the given list reference, so null comes back as null.
	 */
	public void setProdList(List<MyProdApplyInfo> prodList) {
		this.prodList = prodList;
	}
	
	
}
