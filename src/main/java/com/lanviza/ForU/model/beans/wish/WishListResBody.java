/*
 * Wraps the WishInfo entries of a wish feed response, the same element type that MyWishListResBody
 * uses.
 */
package com.lanviza.ForU.model.beans.wish;

import com.lanviza.ForU.model.beans.HttpBody;

import java.util.List;

public class WishListResBody extends HttpBody{

	private static final long serialVersionUID = 1L;
	
	/** 心愿信息列表 **/
	private List<WishInfo> wishInfos;

	public List<WishInfo> getWishInfos() {
		return wishInfos;
	}

	public void setWishInfos(List<WishInfo> wishInfos) {
		this.wishInfos = wishInfos;
	}
	
}
