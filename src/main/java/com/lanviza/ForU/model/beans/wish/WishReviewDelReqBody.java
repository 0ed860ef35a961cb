/*
 * Names a review by its reviewId, together with a wishId and a delete flag.
 */
package com.lanviza.ForU.model.beans.wish;

import com.lanviza.ForU.model.beans.HttpBody;

public class WishReviewDelReqBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	/** 删除标识 **/
	private String flag;
	/**心愿id**/
	private Integer wishId;
	/**评论id**/
	private Integer reviewId;
	public String getFlag() {
		return flag;
	}
	public Integer getReviewId() {
		return reviewId;
	}
	public Integer getWishId() {
		return wishId;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	/**
	 * Both ids are Integers with no default, so either one reads back as null until it is set.
	 */
	public void setReviewId(Integer reviewId) {
		this.reviewId = reviewId;
	}
	public void setWishId(Integer wishId) {
		this.wishId = wishId;
	}
	
}
