/*
 * Response for initialising a user's district; it declares no fields of its own beyond HttpBody's.
 */
package com.lanviza.ForU.model.beans.user.info;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 初始化地区信息
 */
public class InitDistrictResBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	public InitDistrictResBody() {
		super();
	}
	
}
