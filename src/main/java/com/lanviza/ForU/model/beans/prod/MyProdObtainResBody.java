/*
 * Wraps a list of MyProdObtainInfo entries on top of HttpBody.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

import java.util.List;

public class MyProdObtainResBody extends HttpBody {

	private static final long serialVersionUID = 1L;
	
	private List<MyProdObtainInfo> prodList;


	public List<MyProdObtainInfo> getProdList() {
		return prodList;
	}


	/**
	 * Stores the caller's list reference with no copy.
	 */
	public void setProdList(List<MyProdObtainInfo> prodList) {
		this.prodList = prodList;
	}
	
	
}
