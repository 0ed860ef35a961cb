/*
 * Request for refreshing a user's U-coin balance; it carries only the boxed userCode, which is
 * null until set.
 */
package com.lanviza.ForU.model.beans.user.info;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 刷新用户U币
 */
public class RefreshUCoinReqBody extends HttpBody {
	private Integer userCode;//用户代码

	public Integer getUserCode() {
		return userCode;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	
}
