/*
 * Returns the two counts shown in the personal centre, fansCont and followCount, as boxed Integers
 * that read null until set.
 */
package com.lanviza.ForU.model.beans.user.info;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 刷新个人中心关注，粉丝数量
 */
public class RefreshCntResBody extends HttpBody {
	private Integer fansCont;
	private Integer followCount;
	public Integer getFansCont() {
		return fansCont;
	}
	public Integer getFollowCount() {
		return followCount;
	}
	public void setFansCont(Integer fansCont) {
		this.fansCont = fansCont;
	}
	public void setFollowCount(Integer followCount) {
		this.followCount = followCount;
	}
	
	
}
