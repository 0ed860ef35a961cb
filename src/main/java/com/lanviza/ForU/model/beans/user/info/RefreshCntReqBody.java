/*
 * Request for refreshing follow and fan counts, carrying only the boxed userCode whose counts are
 * wanted.
 */
package com.lanviza.ForU.model.beans.user.info;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 刷新个人中心关注，粉丝数量
 */
public class RefreshCntReqBody extends HttpBody {
	private Integer userCode;

	public Integer getUserCode() {
		return userCode;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	
	
}
