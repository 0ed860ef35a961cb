/*
 * Carries the parameters of a reply-list query: the wish id and three strings (flag, limitFlag,
 * limitTime) that are stored and returned exactly as given, with no parsing or checks.
 */
package com.lanviza.ForU.model.beans.wish;

import com.lanviza.ForU.model.beans.HttpBody;

public class WishReviewListReqBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	//处理标志
	private String flag;
	//查询传递范围	
	private String limitFlag;
	//查询传递时间	
	private String limitTime;
	//心愿列表ID
	private Integer wishId;
	
	public String getFlag() {
		return flag;
	}
	public String getLimitFlag() {
		return limitFlag;
	}
	public String getLimitTime() {
		return limitTime;
	}
	public Integer getWishId() {
		return wishId;
	}
	/**
	 * limitTime is kept as a String, so its format is whatever the caller sets; nothing here
	 * checks it.
	 */
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public void setLimitFlag(String limitFlag) {
		this.limitFlag = limitFlag;
	}
	public void setLimitTime(String limitTime) {
		this.limitTime = limitTime;
	}
	public void setWishId(Integer wishId) {
		this.wishId = wishId;
	}
}
