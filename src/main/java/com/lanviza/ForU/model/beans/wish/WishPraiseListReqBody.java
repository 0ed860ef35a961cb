/*
 * Holds the inputs for listing the praises on a wish: a pull-down limit flag, a time bound kept as
 * text, a flag and the wish id. It names a wish rather than a user, so it has no userCode field.
 */
package com.lanviza.ForU.model.beans.wish;

import com.lanviza.ForU.model.beans.HttpBody;

public class WishPraiseListReqBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	/** 下拉刷新标识 **/
	private String limitFlag;
	/** 时间戳 **/
	private String limitTime;
	/**标识**/
	private String flag;
	/**心愿id**/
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
