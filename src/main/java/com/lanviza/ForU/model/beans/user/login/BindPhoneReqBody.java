/*
 * Request to bind a phone number to an account: phone is kept as a raw string with no format
 * check, and userCode names the account.
 */
package com.lanviza.ForU.model.beans.user.login;

import com.lanviza.ForU.model.beans.HttpBody;

/*
 *绑定手机
 */
public class BindPhoneReqBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	private String phone;// String 手机号
	private Integer userCode;// Integer 用户代码
	public String getPhone() {
		return phone;
	}
	public Integer getUserCode() {
		return userCode;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	
}
