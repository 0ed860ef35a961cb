/*
 * Response for completing personal information; it declares no fields beyond what HttpBody
 * provides.
 */
package com.lanviza.ForU.model.beans.user.info;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 完善个人信息
 */
public class PerfectInfoResBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	public PerfectInfoResBody() {
		super();
	}
	
}
