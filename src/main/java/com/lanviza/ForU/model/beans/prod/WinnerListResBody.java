/*
 * Wraps a list of ApplyUserInfo entries. The setter keeps the given list itself, so changes to it
 * show through the getter.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

import java.util.List;

/**
 * 获取中奖用户列表 - response
 */
public class WinnerListResBody extends HttpBody{
	private List<ApplyUserInfo> userList;
	
	public List<ApplyUserInfo> getUserList() {
		return userList;
	}

	public void setUserList(List<ApplyUserInfo> userList) {
		this.userList = userList;
	}
	
}
