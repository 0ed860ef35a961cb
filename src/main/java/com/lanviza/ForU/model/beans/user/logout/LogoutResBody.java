/*
 * Response body for the logout POST; it adds no fields, so whatever it carries comes from
 * HttpBody.
 */
package com.lanviza.ForU.model.beans.user.logout;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 用户注销POST应答报文体Bean
 * 包名: com.lanviza.ForU.model.beans.user.logout
 * 文件名: LogoutResBody.java
 */
public class LogoutResBody extends HttpBody {
	
	
	/**
	 * 序列化ID。
	 */
	private static final long serialVersionUID = 1L;
	
	public LogoutResBody(){}
	
}
