/*
 * Response body for the push-key update; it declares no fields of its own beyond HttpBody.
 */
package com.lanviza.ForU.model.beans.user.push;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 更新推送键信息POST应答实体Bean
 * 包名: com.lanviza.ForU.model.beans.user.push
 * 文件名: UpdatePushKeyResBody.java
 */
public class UpdatePushKeyResBody extends HttpBody {
	
	private static final long serialVersionUID = 1L;
	
}
