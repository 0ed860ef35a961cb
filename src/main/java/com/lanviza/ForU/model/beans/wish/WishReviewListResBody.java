/*
 * Response holder pairing a list of WishReviewInfo items with a separate total count.
 */
package com.lanviza.ForU.model.beans.wish;

import com.lanviza.ForU.model.beans.HttpBody;

import java.util.List;

public class WishReviewListResBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	//数据列表	
	private List<WishReviewInfo> reviewList;
	//话题下所有回复评论总量
	private Integer totalCount;
	
	public List<WishReviewInfo> getReviewList() {
		return reviewList;
	}
	public Integer getTotalCount() {
		return totalCount;
	}
	/**
	 * Stores the caller's list reference, so later changes to that list show through
	 * getReviewList.
	 */
	public void setReviewList(List<WishReviewInfo> reviewList) {
		this.reviewList = reviewList;
	}
	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}
}
