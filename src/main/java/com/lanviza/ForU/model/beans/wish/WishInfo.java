/*
 * Describes one wish as an entry in the lists held by MyWishListResBody and WishListResBody. It
 * holds the author's icon, nickname, id and gender code, the wish text and image paths, the
 * praise, review and browse counts, the release time, the praise state and a pinning state. It has
 * the same fields as WishDetailResBody plus orderFlag. Each field is a wrapper type that stays
 * null until its setter runs.
 */
package com.lanviza.ForU.model.beans.wish;

import com.lanviza.ForU.model.beans.HttpBody;

public class WishInfo extends HttpBody {
	private static final long serialVersionUID = 1L;
	/** 用户头像 **/
	private String userIcon;
	/** 用户昵称 **/
	private String nickName;
	/** 心愿内容 **/
	private String content;
	/** 心愿点赞数 **/
	private Integer praiseCount;
	/** 评论数 **/
	private Integer reviewCount;
	/** 浏览数 **/
	private Integer browseCount;
	/** 发布时间距现在 **/
	private String relTime;
	/** 用户id **/
	private Integer userCode;
	/** 心愿编码 **/
	private Integer wishId;
	/** 该心愿是否点赞 **/
	private Integer isPraised;
	/** 图片地址 **/
	private String imgPaths;
	/**性别字典编码**/
	private String gender;
	/** 心愿置顶状态 **/
	private Integer orderFlag;
	
	public Integer getBrowseCount() {
		return browseCount;
	}
	public String getContent() {
		return content;
	}
	public String getGender() {
		return gender;
	}
	public String getImgPaths() {
		return imgPaths;
	}
	public Integer getIsPraised() {
		return isPraised;
	}
	public String getNickName() {
		return nickName;
	}
	/**
	 * Nothing in this class sorts by orderFlag; any pinned-first ordering must come from the code
	 * that builds the list.
	 */
	public Integer getOrderFlag() {
		return orderFlag;
	}
	public Integer getPraiseCount() {
		return praiseCount;
	}
	/**
	 * relTime is a String, so sorting entries by it compares text, not times.
	 */
	public String getRelTime() {
		return relTime;
	}
	public Integer getReviewCount() {
		return reviewCount;
	}
	public Integer getUserCode() {
		return userCode;
	}
	public String getUserIcon() {
		return userIcon;
	}
	public Integer getWishId() {
		return wishId;
	}
	public void setBrowseCount(Integer browseCount) {
		this.browseCount = browseCount;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setImgPaths(String imgPaths) {
		this.imgPaths = imgPaths;
	}
	public void setIsPraised(Integer isPraised) {
		this.isPraised = isPraised;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setOrderFlag(Integer orderFlag) {
		this.orderFlag = orderFlag;
	}
	public void setPraiseCount(Integer praiseCount) {
		this.praiseCount = praiseCount;
	}
	public void setRelTime(String relTime) {
		this.relTime = relTime;
	}
	public void setReviewCount(Integer reviewCount) {
		this.reviewCount = reviewCount;
	}
	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}
	public void setWishId(Integer wishId) {
		this.wishId = wishId;
	}
	
}
