/*
 * Identifies one wish by its id, along with a flag and a user id.
 */
package com.lanviza.ForU.model.beans.wish;

import com.lanviza.ForU.model.beans.HttpBody;

public class WishDetailReqBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	/**动态id**/
	private Integer wishId;
	/** 动态标识 **/
	private String flag;
	/**用户id**/
	private Integer userCode;
	
	public String getFlag() {
		return flag;
	}
	public Integer getUserCode() {
		return userCode;
	}
	public Integer getWishId() {
		return wishId;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	/**
	 * The user id is set separately from the wish id, so a caller must set both; neither setter
	 * checks its value.
	 */
	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	public void setWishId(Integer wishId) {
		this.wishId = wishId;
	}
	
}
