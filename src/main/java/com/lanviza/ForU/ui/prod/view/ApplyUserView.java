/*
 * Page callbacks for showing, clearing, or reporting an empty list of applicant users.
 */
package com.lanviza.ForU.ui.prod.view;

import com.lanviza.ForU.model.beans.prod.ApplyUserInfo;

import java.util.List;

/**
 * 页面方法回调接口。
 */
public interface ApplyUserView {

	public void showEmpty();
	
	public void clearApplyUsers();
	
	public void showApplyUsers(List<ApplyUserInfo> users);
}
