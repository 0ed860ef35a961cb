/*
 * Response for changing the home-page background; it declares no fields of its own beyond
 * HttpBody's.
 */
package com.lanviza.ForU.model.beans.user.info;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 修改个人首页背景
 */
public class UpdateHomeBgResBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	public UpdateHomeBgResBody() {
		super();
	}
	
}
