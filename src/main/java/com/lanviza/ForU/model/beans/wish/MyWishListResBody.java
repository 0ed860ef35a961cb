/*
 * Wraps the WishInfo entries returned for one user's wish list.
 */
package com.lanviza.ForU.model.beans.wish;

import com.lanviza.ForU.model.beans.HttpBody;

import java.util.List;

public class MyWishListResBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	/**心愿信息**/
	private List<WishInfo> wishList;

	public List<WishInfo> getWishList() {
		return wishList;
	}

	/**
	 * Keeps the given list reference, not a copy.
	 */
	public void setWishList(List<WishInfo> wishList) {
		this.wishList = wishList;
	}
	
}
