/*
 * Carries a list of MyGiftApplyInfo entries on top of HttpBody, reached only through a plain
 * getter and setter.
 */
package com.lanviza.ForU.model.beans.gift;

import com.lanviza.ForU.model.beans.HttpBody;

import java.util.List;

public class MyGiftApplyResBody extends HttpBody{
	

	private static final long serialVersionUID = 1L;
	
	
	private List<MyGiftApplyInfo> applyGiftList;


	public List<MyGiftApplyInfo> getApplyGiftList() {
		return applyGiftList;
	}

	/**
	 * Stores the caller's list reference as is, with no copy and no null check, so later changes
	 * to that list show through the getter.
	 */
	public void setApplyGiftList(List<MyGiftApplyInfo> applyGiftList) {
		this.applyGiftList = applyGiftList;
	}
	
	
}
