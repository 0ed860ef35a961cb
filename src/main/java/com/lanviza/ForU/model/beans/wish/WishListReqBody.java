/*
 * Holds the inputs for a wish feed request: a query flag, a pull-down limit flag, a time bound
 * kept as text and a user id. Unlike MyWishListReqBody, it carries no page marker.
 */
package com.lanviza.ForU.model.beans.wish;

import com.lanviza.ForU.model.beans.HttpBody;

public class WishListReqBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	/** 查询动态标识 **/
	private String flag;
	/** 下拉标识 **/
	private String limitFlag;
	/** 时间 **/
	private String limitTime;
	/**用户ID**/
	private Integer userCode;
	
	public String getFlag() {
		return flag;
	}
	public String getLimitFlag() {
		return limitFlag;
	}
	public String getLimitTime() {
		return limitTime;
	}
	public Integer getUserCode() {
		return userCode;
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
	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	
}
