/*
 * Describes one user who praised a wish, as listed in WishPraiseListResBody: their id, icon,
 * nickname and gender code, and the praise time. None of these fields is checked.
 */
package com.lanviza.ForU.model.beans.wish;

import com.lanviza.ForU.model.beans.HttpBody;

public class WishPraiseInfo extends HttpBody {
	private static final long serialVersionUID = 1L;
	/**用户id**/
	private Integer userCode;
	/**用户头像**/
	private String userIcon;
	/**用户昵称**/
	private String nickName;
	/**点赞时间**/
	private String praiseTime;
	/**性别字典编码**/
	private String gender;
	public String getGender() {
		return gender;
	}
	public String getNickName() {
		return nickName;
	}
	/**
	 * praiseTime is a String, so comparing two entries by it compares text rather than times.
	 */
	public String getPraiseTime() {
		return praiseTime;
	}
	public Integer getUserCode() {
		return userCode;
	}
	public String getUserIcon() {
		return userIcon;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setPraiseTime(String praiseTime) {
		this.praiseTime = praiseTime;
	}
	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}
	
}
