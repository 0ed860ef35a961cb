/*
 * Returns one boxed U-coin count, read and written through getuCoinCnt and setuCoinCnt with the
 * lowercase u.
 */
package com.lanviza.ForU.model.beans.user.info;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 刷新用户U币
 */
public class RefreshUCoinResBody extends HttpBody {
	private Integer uCoinCnt;

	public Integer getuCoinCnt() {
		return uCoinCnt;
	}

	public void setuCoinCnt(Integer uCoinCnt) {
		this.uCoinCnt = uCoinCnt;
	}
	
	
}
