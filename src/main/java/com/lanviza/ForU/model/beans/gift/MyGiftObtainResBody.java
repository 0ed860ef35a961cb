/*
 * Wraps a list of MyGiftObtainInfo entries on top of HttpBody.
 */
package com.lanviza.ForU.model.beans.gift;

import com.lanviza.ForU.model.beans.HttpBody;

import java.util.List;

public class MyGiftObtainResBody extends HttpBody {

	private static final long serialVersionUID = 1L;
	
	
	private List<MyGiftObtainInfo> obtainGiftList;


	public List<MyGiftObtainInfo> getObtainGiftList() {
		return obtainGiftList;
	}


	/**
	 * Keeps the given list reference itself, so null or later edits by the caller are what the
	 * getter returns.
	 */
	public void setObtainGiftList(List<MyGiftObtainInfo> obtainGiftList) {
		this.obtainGiftList = obtainGiftList;
	}
	
	
	
}
