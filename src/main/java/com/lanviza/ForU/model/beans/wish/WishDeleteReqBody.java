/*
 * Names a wish by its id, together with an operation flag that is passed through unchanged.
 */
package com.lanviza.ForU.model.beans.wish;

import com.lanviza.ForU.model.beans.HttpBody;

public class WishDeleteReqBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	/** 操作标识 **/
	private String flag;
	/**心愿编码**/
	private Integer wishId;
	
	public String getFlag() {
		return flag;
	}
	/**
	 * Returns null if the id was never set, since no default is assigned.
	 */
	public Integer getWishId() {
		return wishId;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public void setWishId(Integer wishId) {
		this.wishId = wishId;
	}
	
}
