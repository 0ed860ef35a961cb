/*
 * Request body for updating a user's push key, pairing the key string with the user's Integer
 * code.
 */
package com.lanviza.ForU.model.beans.user.push;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 更新推送键信息POST请求实体Bean
 * 包名: com.lanviza.ForU.model.beans.user.push
 * 文件名: UpdatePushKeyReqBody.java
 */
public class UpdatePushKeyReqBody extends HttpBody {

	private static final long serialVersionUID = 1L;
	
	/* 推送code */
	private String pushKey;
	
	/* 用户code */
	private Integer userCode;

	public String getPushKey() {
		return pushKey;
	}

	public Integer getUserCode() {
		return userCode;
	}

	/**
	 * Stores the key unchanged, with no check for null or empty values.
	 */
	public void setPushKey(String pushKey) {
		this.pushKey = pushKey;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	
}
