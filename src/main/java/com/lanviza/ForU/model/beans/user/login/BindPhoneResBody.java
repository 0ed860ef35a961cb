/*
 * Response for binding a phone; it adds only a no-argument constructor that calls the HttpBody
 * constructor.
 */
package com.lanviza.ForU.model.beans.user.login;

import com.lanviza.ForU.model.beans.HttpBody;

/*
 *绑定手机
 */
public class BindPhoneResBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	
	public BindPhoneResBody() {
		super();
	}

}
