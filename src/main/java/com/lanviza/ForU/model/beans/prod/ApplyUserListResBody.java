/*
 * Wraps a list of ApplyUserInfo entries on top of HttpBody.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

import java.util.List;

public class ApplyUserListResBody extends HttpBody {

	private List<ApplyUserInfo> userList;

	public List<ApplyUserInfo> getUserList() {
		return userList;
	}

	/**
	 * Keeps the caller's list reference as is.
	 */
	public void setUserList(List<ApplyUserInfo> userList) {
		this.userList = userList;
	}
}
