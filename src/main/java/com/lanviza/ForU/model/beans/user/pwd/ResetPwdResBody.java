package com.lanviza.ForU.model.beans.user.pwd;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 重置密码POST应答xml报文实体Bean
 * 包名: com.lanviza.ForU.model.beans.user.pwd
 * 文件名: ResetPwdResBody.java
 */
public class ResetPwdResBody extends HttpBody {
	
	/**
	 * 序列化ID。
	 */
	private static final long serialVersionUID = 1L;
	
}
