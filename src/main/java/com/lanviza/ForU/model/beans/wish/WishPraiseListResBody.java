/*
 * Wraps the WishPraiseInfo entries returned for a praise list request.
 */
package com.lanviza.ForU.model.beans.wish;

import com.lanviza.ForU.model.beans.HttpBody;

import java.util.List;

public class WishPraiseListResBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	/**点赞人信息列表**/
	private List<WishPraiseInfo> wishPraiseList;

	public List<WishPraiseInfo> getWishPraiseList() {
		return wishPraiseList;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later edits to that list show
	 * through the getter.
	 */
	public void setWishPraiseList(List<WishPraiseInfo> wishPraiseList) {
		this.wishPraiseList = wishPraiseList;
	}
	
}
