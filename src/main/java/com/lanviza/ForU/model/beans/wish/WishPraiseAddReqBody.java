/*
 * Names a wish by its id, with a user id and a flag. It has the same three fields as
 * WishDetailReqBody, and none of them is checked.
 */
package com.lanviza.ForU.model.beans.wish;

import com.lanviza.ForU.model.beans.HttpBody;

public class WishPraiseAddReqBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	/** 动态标识 **/
	private String flag;
	/**心愿id**/
	private Integer wishId;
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
	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	public void setWishId(Integer wishId) {
		this.wishId = wishId;
	}
	
}
