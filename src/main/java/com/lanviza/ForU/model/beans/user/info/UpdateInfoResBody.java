/*
 * Response for editing personal information; it declares no fields of its own beyond HttpBody's.
 */
package com.lanviza.ForU.model.beans.user.info;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 修改个人信息
 */
public class UpdateInfoResBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	public UpdateInfoResBody() {
		super();
	}
	
}
