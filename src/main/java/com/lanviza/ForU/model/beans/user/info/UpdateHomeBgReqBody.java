/*
 * Request to change a user's home-page background: homeBg holds the new image as a string, and
 * userCode names the user whose page changes.
 */
package com.lanviza.ForU.model.beans.user.info;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 修改个人首页背景
 */
public class UpdateHomeBgReqBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	private String homeBg;// 首页图片
	private Integer userCode;// 用户代码
	public String getHomeBg() {
		return homeBg;
	}
	public Integer getUserCode() {
		return userCode;
	}
	public void setHomeBg(String homeBg) {
		this.homeBg = homeBg;
	}
	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}

}
